/*
 * Serializable parking record: plate, park, pay flag, in and out times, duration, three amounts
 * and two photo values, all strings.
 */
package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;

/**
 * 停车记录
 */
public class ParkHistoryModel implements Serializable {

    /**
     * car_id, parkname, payflag, parktime and chargeamt have setters, while the times, parkamt,
     * discountamt and photos can only be read through this class.
     */
    private String car_id;
    private String parkname;
    private String payflag;
    private String intime;
    private String outtime;
    private String parktime;
    /**
     * parkamt, chargeamt and discountamt are separate strings; nothing here checks that they
     * agree, so any total must be computed after parsing.
     */
    private String parkamt;
    private String chargeamt;
    private String discountamt;
    private String inphoto;
    private String outphoto;

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getParkname() {
        return parkname;
    }

    public void setParkname(String parkname) {
        this.parkname = parkname;
    }

    public String getPayflag() {
        return payflag;
    }

    public void setPayflag(String payflag) {
        this.payflag = payflag;
    }

    public String getIntime() {
        return intime;
    }

    public String getOuttime() {
        return outtime;
    }

    public String getParktime() {
        return parktime;
    }

    public void setParktime(String parktime) {
        this.parktime = parktime;
    }

    public String getParkamt() {
        return parkamt;
    }

    public String getChargeamt() {
        return chargeamt;
    }

    public void setChargeamt(String chargeamt) {
        this.chargeamt = chargeamt;
    }

    public String getDiscountamt() {
        return discountamt;
    }

    public String getInphoto() {
        return inphoto;
    }

    public String getOutphoto() {
        return outphoto;
    }
}
