/*
 * Holds an invoice request's order number, header type and trade amount, all as strings. It is
 * Serializable without a declared serialVersionUID, so the JVM derives one from the class shape
 * and changing the fields changes it.
 */
package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;

/**
 * 开发票
 */
public class InvoiceModel implements Serializable {

    private String orderNumber;
    private String taitouType;
    private String tradeAmt;

    public String getTaitouType() {
        return taitouType;
    }

    public void setTaitouType(String taitouType) {
        this.taitouType = taitouType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getTradeAmt() {
        return tradeAmt;
    }

    public void setTradeAmt(String tradeAmt) {
        this.tradeAmt = tradeAmt;
    }
}
