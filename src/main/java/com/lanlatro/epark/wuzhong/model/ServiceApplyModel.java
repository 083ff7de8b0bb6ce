package com.lanlatro.epark.wuzhong.model;

/**
 * 停车场收费图片查询的数据项
 */
public class ServiceApplyModel {
}
