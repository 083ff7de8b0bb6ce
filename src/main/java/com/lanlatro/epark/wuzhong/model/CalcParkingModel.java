/*
 * Serializable result of a parking fee calculation. It holds amounts before and after reduction,
 * the amount paid, total minutes parked, the member discount and monthly-pass data.
 */
package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;

public class CalcParkingModel implements Serializable {
    /**
     * An int, while the amounts are floats; this class does no arithmetic between them.
     */
    private int memberdiscount;
    private float parkamt;
    private float paidamt;
    private float parkrealamt;//减免后的停车费
    private int park_time;//停车总分钟数
    private int cartype;//是否为包月车1：包月车；0：非包月车
    /**
     * Expiry is kept as an int; its encoding is not set by this class.
     */
    private int car_enddate;//包月车到期日

    public float getPaidamt() {
        return paidamt;
    }

    public void setPaidamt(float paidamt) {
        this.paidamt = paidamt;
    }

    public float getParkamt() {
        return parkamt;
    }

    public void setParkamt(float parkamt) {
        this.parkamt = parkamt;
    }

    public int getPark_time() {
        return park_time;
    }

    public void setPark_time(int park_time) {
        this.park_time = park_time;
    }

    public float getParkrealamt() {
        return parkrealamt;
    }

    public void setParkrealamt(float parkrealamt) {
        this.parkrealamt = parkrealamt;
    }

    public int getMemberdiscount() {
        return memberdiscount;
    }

    public void setMemberdiscount(int memberdiscount) {
        this.memberdiscount = memberdiscount;
    }

    public int getCartype() {
        return cartype;
    }

    public void setCartype(int cartype) {
        this.cartype = cartype;
    }

    public int getCar_enddate() {
        return car_enddate;
    }

    public void setCar_enddate(int car_enddate) {
        this.car_enddate = car_enddate;
    }
}
