package com.lanlatro.epark.wuzhong.model;

/**
 * 会员信息
 */
public class MemberModel {
}
