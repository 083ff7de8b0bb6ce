/*
 * Read-only system parameter: an English parameter name and its value, both strings.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 系统参数
 */
public class ParamerEx {

    private String param_name_en;
    private String cval;

    public String getParam_name_en() {
        return param_name_en;
    }

    public String getCval() {
        return cval;
    }
}
