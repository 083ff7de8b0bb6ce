/*
 * Holds one parking payment record, from the car and the parking period through the fee, the
 * payment and the terminal details, as a plain bean. Each field has a getter and a setter that
 * store and return the value exactly as given, with no checks, parsing or conversion. Fields that
 * were never set stay at the Java defaults, null for the strings and 0 for the numbers.
 */
package com.lanlatro.xiangyang.model;

public class PaymentInfoModel {
	
	private String traceCarno;//车牌号
    /**
     * The begin and end times are kept as strings in whatever format the caller supplies, and
     * nothing here parses or compares them.
     */
    private String traceParkbegin;//开始时间
    private String traceParkend;//结束时间
    /**
     * The fee owed and the amount paid are separate floats; nothing here derives one from the
     * other or checks that they match.
     */
    private float traceParkamt;//停车费用
    private float traceAmt;//缴费金额
    private String traceParkname;//路段名
    /**
     * Set on its own; nothing here computes it from traceParkbegin and traceParkend.
     */
    private int traceParktime;//停车时长
    private String tracePoscode;//终端号
    private String traceDevicecode;//车位编号
    /**
     * tracePostrace and outTradeNo are both serial numbers, stored independently of each other.
     */
    private String tracePostrace;//流水号
    private String traceIndex2;//路段编号
    private String tracePark;//停车ID
    private String traceAoperno;//停车员登录帐号
    private String tracePosbatch;//批次号
    /**
     * Stored as a string code that this class does not interpret.
     */
    private String payFlag;//支付类型
    private String outTradeNo;//流水号
    /**
     * Holds whatever string the caller sets for the image; the class does not load or decode it.
     */
    private String photo;//车牌识别的车牌完整图片
    
	public String getTraceCarno() {
		return traceCarno;
	}
	public void setTraceCarno(String traceCarno) {
		this.traceCarno = traceCarno;
	}
	public String getTraceParkbegin() {
		return traceParkbegin;
	}
	public void setTraceParkbegin(String traceParkbegin) {
		this.traceParkbegin = traceParkbegin;
	}
	public String getTraceParkend() {
		return traceParkend;
	}
	public void setTraceParkend(String traceParkend) {
		this.traceParkend = traceParkend;
	}
	public float getTraceParkamt() {
		return traceParkamt;
	}
	public void setTraceParkamt(float traceParkamt) {
		this.traceParkamt = traceParkamt;
	}
	public float getTraceAmt() {
		return traceAmt;
	}
	public void setTraceAmt(float traceAmt) {
		this.traceAmt = traceAmt;
	}
	public String getTraceParkname() {
		return traceParkname;
	}
	public void setTraceParkname(String traceParkname) {
		this.traceParkname = traceParkname;
	}
	public int getTraceParktime() {
		return traceParktime;
	}
	public void setTraceParktime(int traceParktime) {
		this.traceParktime = traceParktime;
	}
	public String getTracePoscode() {
		return tracePoscode;
	}
	public void setTracePoscode(String tracePoscode) {
		this.tracePoscode = tracePoscode;
	}
	public String getTraceDevicecode() {
		return traceDevicecode;
	}
	public void setTraceDevicecode(String traceDevicecode) {
		this.traceDevicecode = traceDevicecode;
	}
	public String getTracePostrace() {
		return tracePostrace;
	}
	public void setTracePostrace(String tracePostrace) {
		this.tracePostrace = tracePostrace;
	}
	public String getTraceIndex2() {
		return traceIndex2;
	}
	public void setTraceIndex2(String traceIndex2) {
		this.traceIndex2 = traceIndex2;
	}
	public String getTracePark() {
		return tracePark;
	}
	public void setTracePark(String tracePark) {
		this.tracePark = tracePark;
	}
	public String getTraceAoperno() {
		return traceAoperno;
	}
	public void setTraceAoperno(String traceAoperno) {
		this.traceAoperno = traceAoperno;
	}
	public String getTracePosbatch() {
		return tracePosbatch;
	}
	public void setTracePosbatch(String tracePosbatch) {
		this.tracePosbatch = tracePosbatch;
	}
	public String getPayFlag() {
		return payFlag;
	}
	public void setPayFlag(String payFlag) {
		this.payFlag = payFlag;
	}
	public String getOutTradeNo() {
		return outTradeNo;
	}
	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	/**
	 * The accessors for the last three fields come before those fields are declared, which Java
	 * allows.
	 */
	public String getSmallPhoto() {
		return smallPhoto;
	}
	public void setSmallPhoto(String smallPhoto) {
		this.smallPhoto = smallPhoto;
	}
	public String getRegionCode() {
		return regionCode;
	}
	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}
	public String getCarType() {
		return carType;
	}
	public void setCarType(String carType) {
		this.carType = carType;
	}
    /**
     * Declared after the accessors, which has no effect on behavior; like the other strings, these
     * default to null.
     */
    private String smallPhoto;
    private String regionCode;//行政编号
    /**
     * carType keeps the code as text, not as a number.
     */
    private String carType;//0:小型车，1：大型车
}
