/*
 * Generic envelope for a JSON reply: code and msg report the outcome, and data carries the typed
 * payload through DataModel<T>.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * JSON 接口的返回：{"code":200,"msg":"success","data":{...}}
 */
public class BaseModel<T> {

    private int code;
    private String msg;
    private DataModel<T> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataModel<T> getData() {
        return data;
    }
}
