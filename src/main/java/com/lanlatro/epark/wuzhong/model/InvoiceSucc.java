/*
 * Minimal reply for an invoice request: an int code and a message string.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 开票结果：code 200 为成功
 */
public class InvoiceSucc {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
