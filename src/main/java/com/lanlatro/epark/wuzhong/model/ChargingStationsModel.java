/*
 * Wraps a reply as a code, a message and a ChargingStations payload, and matches
 * ChargingDetailsModel field for field except for the payload type.
 */
package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;

public class ChargingStationsModel implements Serializable {
    private ChargingStations data;
    private String reMsg;
    /**
     * An unset code reads as 0, the int default, the same as a reply that sent 0.
     */
    private int reCode;

    public ChargingStations getData() {
        return data;
    }

    public void setData(ChargingStations data) {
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
        return "ChargingStationsModel{" +
                "data=" + data +
                ", reMsg='" + reMsg + '\'' +
                ", reCode=" + reCode +
                '}';
    }
}
