/*
 * Carries one valet-parking bill: a serial number, start and end times, a duration, several
 * amounts, a balance and a payment mode, all as read-only strings.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 代泊订单账单
 */
public class ValetParkingOrderRecordModel {

    private String serialNo;
    private String parkerSTime;
    private String parkerETime;
    /**
     * If this holds a whole-minute count, Utils.formatTime can render it as days, hours and
     * minutes; any non-numeric text passes through unchanged.
     */
    private String parkTime;
    private String parkFee;
    private String parkAmt;
    private String preferAmt;
    private String chargeAmt;
    private String fundBal;
    private String payMode;

    public String getSerialNo() {
        return serialNo;
    }

    public String getParkerSTime() {
        return parkerSTime;
    }

    public String getParkerETime() {
        return parkerETime;
    }

    public String getParkTime() {
        return parkTime;
    }

    public String getParkFee() {
        return parkFee;
    }

    public String getParkAmt() {
        return parkAmt;
    }

    public String getPreferAmt() {
        return preferAmt;
    }

    public String getChargeAmt() {
        return chargeAmt;
    }

    public String getFundBal() {
        return fundBal;
    }

    public String getPayMode() {
        return payMode;
    }
}
