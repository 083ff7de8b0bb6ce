/*
 * Getter-only holder of two strings; both are null until something assigns the fields.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 图形验证码：code 为 base64 图片，key 为校验值
 */
public class GraphicVerifyModel {

    private String code;
    private String key;

    public String getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }
}
