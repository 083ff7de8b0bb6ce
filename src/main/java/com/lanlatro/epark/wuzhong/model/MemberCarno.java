package com.lanlatro.epark.wuzhong.model;

/**
 * 会员卡绑定的车牌
 */
public class MemberCarno {
}
