/*
 * Mutable, serializable detail for one invoiceable order. Every field has a getter and setter, so
 * a caller can fill it piece by piece and then pass it on, for example as an Android Intent extra,
 * which Serializable permits.
 */
package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;

/**
 * 开票订单详情：type 1 停车订单，2 月卡订单
 */
public class InvoiceDetail implements Serializable {

    /**
     * type is an int that defaults to 0, which matches neither value listed above, so an unset
     * type can be told apart from a real one.
     */
    private int type;
    private String orderNumber;
    private String orderTime;
    private String parkName;
    /**
     * tradeAmount is text, so the class applies no currency rounding; parse it before any
     * arithmetic.
     */
    private String tradeAmount;
    /**
     * Nothing links these fields to type, so any of them can be set whatever type holds, and
     * fields never set stay null.
     */
    private String car_id;
    private String inTime;
    private String parkTime;
    private String cardType;
    private String startDate;
    private String endDate;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getParkTime() {
        return parkTime;
    }

    public void setParkTime(String parkTime) {
        this.parkTime = parkTime;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
