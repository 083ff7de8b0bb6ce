package com.lanlatro.epark.wuzhong.model;

/**
 * 进行中的红包雨活动
 */
public class RedPkgModel {
}
