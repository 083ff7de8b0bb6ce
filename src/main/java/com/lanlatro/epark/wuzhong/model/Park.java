package com.lanlatro.epark.wuzhong.model;

/**
 * 会员卡所属的停车场
 */
public class Park {
}
