package com.lanlatro.epark.wuzhong.model;

/**
 * 用户个人信息
 */
public class UserInfoModel {
}
