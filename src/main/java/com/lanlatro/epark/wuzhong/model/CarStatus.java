/*
 * Mutable state for one vehicle card: plate, amount and time as strings plus an int status.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 首页车辆卡片的状态：0 未入场，1 已绑定无记录，2 停车中
 */
public class CarStatus {

    private String car_id;
    private String park_amt;
    private String park_time;
    /**
     * An int defaults to 0, so a CarStatus built without setStatus reads as the first state listed
     * above; park_amt and park_time stay null until set.
     */
    private int status;

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getPark_amt() {
        return park_amt;
    }

    public void setPark_amt(String park_amt) {
        this.park_amt = park_amt;
    }

    public String getPark_time() {
        return park_time;
    }

    public void setPark_time(String park_time) {
        this.park_time = park_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
