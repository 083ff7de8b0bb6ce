/*
 * Wraps a reply as a code, a message and a ChargingDetails payload, each one set and read through
 * plain accessors.
 */
package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;

public class ChargingDetailsModel implements Serializable {
    private ChargingDetails data;
    private String reMsg;
    /**
     * Starts at 0 when never set, so an unset code reads the same as a reply that sent 0.
     */
    private int reCode;

    public ChargingDetails getData() {
        return data;
    }

    public void setData(ChargingDetails data) {
        this.data = data;
    }

    public String getReMsg() {
        return reMsg;
    }

    public void setReMsg(String reMsg) {
        this.reMsg = reMsg;
    }

    public int getReCode() {
        return reCode;
    }

    public void setReCode(int reCode) {
        this.reCode = reCode;
    }

    @Override
    public String toString() {
        return "ChargingDetailsModel{" +
                "data=" + data +
                ", reMsg='" + reMsg + '\'' +
                ", reCode=" + reCode +
                '}';
    }
}
