/*
 * Holds one time option as three String properties: an id, a price and a time, all stored as
 * given.
 */
package com.lanlatro.epark.wuzhong.model;

public class ReservationTimeModel {

    private String appointId;
    /**
     * The price is text, not a number, so summing or comparing prices needs parsing, which throws
     * on null or non-numeric text.
     */
    private String appointPrice;
    private String appointTime;

    public String getAppointId() {
        return appointId;
    }

    public void setAppointId(String appointId) {
        this.appointId = appointId;
    }

    public String getAppointPrice() {
        return appointPrice;
    }

    public void setAppointPrice(String appointPrice) {
        this.appointPrice = appointPrice;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }
}
