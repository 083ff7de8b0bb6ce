/*
 * Wraps a flag, a message and a typed Result in public fields, which toString prints together.
 */
package com.lanlatro.epark.wuzhong.model;

public class ResponseResultList<T> {
    public String flag;
    public String msg;
    public Result<T> result;

    @Override
    public String toString() {
        return "ResponseResultList [flag=" + flag + ", msg=" + msg + ", result=" + result + "]";
    }

}
