/*
 * Order details added to OrderBaseModel: car id, entry time and parking time as raw strings, plus
 * an int type that reads 0 when unset.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 可开票的停车订单
 */
public class ParkingOrderModel extends OrderBaseModel {

    private String carId;
    private String inTime;
    private String parkTime;
    private int type;

    public String getCarId() {
        return carId;
    }

    public String getInTime() {
        return inTime;
    }

    public String getParkTime() {
        return parkTime;
    }

    public int getType() {
        return type;
    }
}
