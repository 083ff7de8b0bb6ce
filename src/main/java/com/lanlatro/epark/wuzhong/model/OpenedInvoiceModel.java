/*
 * Read-only, serializable record of an issued invoice: order number, amount, type, title, and the
 * buyer's tax, address, phone and bank details.
 */
package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;

/**
 * 已开发票（字段同开票时提交的内容）
 */
public class OpenedInvoiceModel implements Serializable {

    private String orderNumber;
    /**
     * money is a String, so no rounding or currency formatting happens in this class.
     */
    private String money;
    private String invoiceType;
    private String taitouName;
    private String buyerName;
    private String buyerTaxNo;
    private String buyerAddress;
    private String buyerPhone;
    private String buyerBank;
    private String buyerBankAccount;
    /**
     * With getters only, values come from outside reflective filling; the class offers no way to
     * edit an issued invoice.
     */
    private String custId;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getMoney() {
        return money;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getTaitouName() {
        return taitouName;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerTaxNo() {
        return buyerTaxNo;
    }

    public String getBuyerAddress() {
        return buyerAddress;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public String getBuyerBank() {
        return buyerBank;
    }

    public String getBuyerBankAccount() {
        return buyerBankAccount;
    }

    public String getCustId() {
        return custId;
    }
}
