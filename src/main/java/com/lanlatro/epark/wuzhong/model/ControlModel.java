package com.lanlatro.epark.wuzhong.model;

/**
 * 控制项
 */
public class ControlModel {
}
