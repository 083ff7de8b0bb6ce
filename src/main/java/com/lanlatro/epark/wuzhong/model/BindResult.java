package com.lanlatro.epark.wuzhong.model;

/**
 * 绑定/解绑、添加/删除结果
 */
public class BindResult {
}
