/*
 * Holds one parking record as plain mutable state: identifiers for the record, lot and region,
 * entry and exit times and photos, fee and payment figures, car details and an order reference.
 * Each field is read and written through a matching getter and setter that perform no checks.
 * Being Serializable, an instance can be written out or passed whole between components that share
 * the class. Strings start null and numeric fields start at zero until set, and toString renders
 * most fields as name=value text for logging.
 */
package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;

/**
 * 【停车记录】
 *
 */
public class ParkingParkModel implements Serializable {
    /**
     * Every text field defaults to null, and no setter rejects null or empty values, so callers
     * must check before parsing times, flags or codes.
     */
    private String  id;                //	【String】编号
    private String  serialno;        //	【String】流水号
    private String  park_code;       //	【String】停车场ID
    private String  region_code;     //	【String】区域ID
    private String  parkname;        //	【String】停车场名称
    /**
     * Times, duration and flags are all stored as strings in whatever format they were set with;
     * nothing here parses, compares or orders them.
     */
    private String  intime;			 //	【String】入场时间
    private String  outtime;         //	【String】出场时间
    private String  payflag;         //	【String】缴费标志
    private String  pay_for_cloud;   //	【String】是否云支付，0:否 1:是
    private String  parktime;		 //	【String】停车时长
    /**
     * Unlike the other amounts this is an int, so a fractional value has to be cast before
     * setPreamt, which drops the fraction: (int) 12.8 becomes 12.
     */
    private int  preamt;		 //	【int】预收金额
    /**
     * parkamt and chargeamt are doubles, so arithmetic on them can show binary rounding; for
     * example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double  parkamt;		 //	【double】停车金额
    private double  chargeamt;		 //	【double】费用
    private String  memberdiscount; //	【String】会员折扣
    private String  feedesc;		 //	【String】优惠说明
    private String  cartype;		 //	【String】车型
    private String  car_id;			 //	【String】车牌号
    private String  paystate;		 //	【String】支付状态  是否 “已支付”
    private String  inphoto;		 //	【String】入场图片
    private String  insmallphoto;     //	【String】入场缩略图
    private String  outphoto;		 //	【String】出场图片
    private String  outsmallphoto;   //	【String】出场缩略图
    private String  tradeorderid;    //	【String】交易订单
    private String result;    		//	【string】结果消息(唤起ui控件结果)
    private String online;    		//	【string】00-线下，01-线上
    /**
     * activityAmt and ptype stay 0.0 and 0 unless set, and of these two only activityAmt appears
     * in toString.
     */
    private double activityAmt;
    private int ptype;

    public int getPtype() {
        return ptype;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
    }

    /**
     * The setter stores the reference as given, so ordertime keeps whatever format the caller
     * supplies.
     */
    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    /**
     * Declared after its accessors, which Java allows anywhere in the class body, so placement has
     * no effect on use; ordertime, like ptype and paidAmt, is not part of the toString output.
     */
    private String ordertime;

    public float getPaidAmt() {
        return paidAmt;
    }

    public void setPaidAmt(float paidAmt) {
        this.paidAmt = paidAmt;
    }

    /**
     * A float, unlike the double amounts, so a double such as parkamt must be cast with (float)
     * before setPaidAmt, which keeps only about seven significant digits.
     */
    private float paidAmt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public String getPark_code() {
        return park_code;
    }

    public void setPark_code(String park_code) {
        this.park_code = park_code;
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public String getParkname() {
        return parkname;
    }

    public void setParkname(String parkname) {
        this.parkname = parkname;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getOuttime() {
        return outtime;
    }

    public void setOuttime(String outtime) {
        this.outtime = outtime;
    }

    public String getPayflag() {
        return payflag;
    }

    public void setPayflag(String payflag) {
        this.payflag = payflag;
    }

    public String getPay_for_cloud() {
        return pay_for_cloud;
    }

    public void setPay_for_cloud(String pay_for_cloud) {
        this.pay_for_cloud = pay_for_cloud;
    }

    public String getParktime() {
        return parktime;
    }

    public void setParktime(String parktime) {
        this.parktime = parktime;
    }

    public int getPreamt() {
        return preamt;
    }

    public void setPreamt(int preamt) {
        this.preamt = preamt;
    }

    public double getParkamt() {
        return parkamt;
    }

    public void setParkamt(double parkamt) {
        this.parkamt = parkamt;
    }

    public double getChargeamt() {
        return chargeamt;
    }

    public void setChargeamt(double chargeamt) {
        this.chargeamt = chargeamt;
    }

    public String getMemberdiscount() {
        return memberdiscount;
    }

    public void setMemberdiscount(String memberdiscount) {
        this.memberdiscount = memberdiscount;
    }

    public String getFeedesc() {
        return feedesc;
    }

    public void setFeedesc(String feedesc) {
        this.feedesc = feedesc;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getPaystate() {
        return paystate;
    }

    public void setPaystate(String paystate) {
        this.paystate = paystate;
    }

    public String getInphoto() {
        return inphoto;
    }

    public void setInphoto(String inphoto) {
        this.inphoto = inphoto;
    }

    public String getInsmallphoto() {
        return insmallphoto;
    }

    public void setInsmallphoto(String insmallphoto) {
        this.insmallphoto = insmallphoto;
    }

    public String getOutphoto() {
        return outphoto;
    }

    public void setOutphoto(String outphoto) {
        this.outphoto = outphoto;
    }

    public String getOutsmallphoto() {
        return outsmallphoto;
    }

    public void setOutsmallphoto(String outsmallphoto) {
        this.outsmallphoto = outsmallphoto;
    }

    public String getTradeorderid() {
        return tradeorderid;
    }

    public void setTradeorderid(String tradeorderid) {
        this.tradeorderid = tradeorderid;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public double getActivityAmt() {
        return activityAmt;
    }

    public void setActivityAmt(double activityAmt) {
        this.activityAmt = activityAmt;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation; a null String field prints as the word null inside
        // quotes, e.g. id='null', and numbers print in Java's default form, e.g. parkamt=5.0.
        return "ParkingParkModel{" +
                "id='" + id + '\'' +
                ", serialno='" + serialno + '\'' +
                ", park_code='" + park_code + '\'' +
                ", region_code='" + region_code + '\'' +
                ", parkname='" + parkname + '\'' +
                ", intime='" + intime + '\'' +
                ", outtime='" + outtime + '\'' +
                ", payflag='" + payflag + '\'' +
                ", pay_for_cloud='" + pay_for_cloud + '\'' +
                ", parktime='" + parktime + '\'' +
                ", preamt=" + preamt +
                ", parkamt=" + parkamt +
                ", chargeamt=" + chargeamt +
                ", memberdiscount='" + memberdiscount + '\'' +
                ", feedesc='" + feedesc + '\'' +
                ", cartype='" + cartype + '\'' +
                ", car_id='" + car_id + '\'' +
                ", paystate='" + paystate + '\'' +
                ", inphoto='" + inphoto + '\'' +
                ", insmallphoto='" + insmallphoto + '\'' +
                ", outphoto='" + outphoto + '\'' +
                ", outsmallphoto='" + outsmallphoto + '\'' +
                ", tradeorderid='" + tradeorderid + '\'' +
                ", result='" + result + '\'' +
                ", online='" + online + '\'' +
                ", activityAmt=" + activityAmt +
                '}';
    }
}
