/*
 * Holds a single id string, which is read through getId and has no setter.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 车辆内场认证提交后返回的记录编号
 */
public class AuthenIdModel {

    private String id;

    public String getId() {
        return id;
    }
}
