/*
 * Base for invoiceable orders, extended by MonthCardOrder; it holds order number, time, park and
 * amount plus a boolean selection flag.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 可开票订单的公共部分；check 为列表中的勾选状态
 */
public class OrderBaseModel {

    private String orderNumber;
    private String orderTime;
    private String parkName;
    private String tradeAmount;
    /**
     * check defaults to false, so a new order starts unselected; only orderNumber, tradeAmount and
     * check can be changed through setters.
     */
    private boolean check;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getParkName() {
        return parkName;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
