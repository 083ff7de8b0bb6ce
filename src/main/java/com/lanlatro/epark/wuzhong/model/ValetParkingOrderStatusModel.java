/*
 * Holds the status of one valet-parking order as 23 string fields: payment mode, description and
 * status; the names, phones and customer ids of the people who fetched and returned the car; a
 * pass code; three photo URLs; begin and end times; park duration; and fee and amount values.
 * Every field has only a plain getter and setter, and nothing here converts, validates or links
 * one field to another, so an instance is just a container filled through its setters.
 */
package com.lanlatro.epark.wuzhong.model;

public class ValetParkingOrderStatusModel {

	/**订单支付模式*/
	private  String payMode;
	/**订单描述*/
	private  String orderDes;
	/**发生时间*/
	private  String occurTime;
	/**订单状态*/
	private  String orderStatus;
	/**取车人姓名*/
	private  String getterName;
	/**取车人电话*/
	private  String getterPhone;
	/**取车人员用户id*/
	private  String getterCustId;
	/**归还人姓名*/
	private  String returnerName;
	/**归还人电话*/
	private  String returnerPhone;
	/**归还人用户id*/
	private  String returnerCustId;
	/**验证码*/
	private  String passCode;
	/**仪表盘图片*/
	private  String panelPhotoUrl;
	/**车辆图片*/
	private  String carPhotoUrl;
	/**钥匙图片*/
	private  String keyPhotoUrl;
	/**开始服务时间*/
	private  String beginTime;
	/**服务结束时间*/
	private  String endTime;
	/**停车时长*/
	private  String parkTime;
	/**停车费*/
	private  String parkFee;
	/**服务费*/
	private  String serviceFee;
	/**订单已经支付金额*/
	private  String parkAmt;
	/**优惠金额*/
	private  String preferAmt;
	/**账户余额支付*/
	private  String fundbalAmt;
	/**待支付金额*/
	private  String chargeAmt;




	/**
	 * occurTime, beginTime and endTime are unparsed strings, so ordering or duration math needs
	 * parsing by the caller, and parkTime is stored on its own rather than derived from beginTime
	 * and endTime.
	 */
	public String getOccurTime() {
		return occurTime;
	}

	public void setOccurTime(String occurTime) {
		this.occurTime = occurTime;
	}

	/**
	 * The status is stored as given; the set of status values is not defined in this class.
	 */
	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	/**
	 * The getter and returner fields come in matching name, phone and customer-id triples, filled
	 * independently, so any of them may be null while the others are set.
	 */
	public String getGetterName() {
		return getterName;
	}

	public void setGetterName(String getterName) {
		this.getterName = getterName;
	}

	public String getGetterPhone() {
		return getterPhone;
	}

	public void setGetterPhone(String getterPhone) {
		this.getterPhone = getterPhone;
	}

	public String getGetterCustId() {
		return getterCustId;
	}

	public void setGetterCustId(String getterCustId) {
		this.getterCustId = getterCustId;
	}

	public String getReturnerName() {
		return returnerName;
	}

	public void setReturnerName(String returnerName) {
		this.returnerName = returnerName;
	}

	public String getReturnerPhone() {
		return returnerPhone;
	}

	public void setReturnerPhone(String returnerPhone) {
		this.returnerPhone = returnerPhone;
	}

	public String getReturnerCustId() {
		return returnerCustId;
	}

	public void setReturnerCustId(String returnerCustId) {
		this.returnerCustId = returnerCustId;
	}

	public String getPassCode() {
		return passCode;
	}

	public void setPassCode(String passCode) {
		this.passCode = passCode;
	}

	public String getPanelPhotoUrl() {
		return panelPhotoUrl;
	}

	public void setPanelPhotoUrl(String panelPhotoUrl) {
		this.panelPhotoUrl = panelPhotoUrl;
	}

	public String getCarPhotoUrl() {
		return carPhotoUrl;
	}

	public void setCarPhotoUrl(String carPhotoUrl) {
		this.carPhotoUrl = carPhotoUrl;
	}

	public String getKeyPhotoUrl() {
		return keyPhotoUrl;
	}

	public void setKeyPhotoUrl(String keyPhotoUrl) {
		this.keyPhotoUrl = keyPhotoUrl;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getParkTime() {
		return parkTime;
	}

	public void setParkTime(String parkTime) {
		this.parkTime = parkTime;
	}

	/**
	 * parkFee, serviceFee, parkAmt, preferAmt, fundbalAmt and chargeAmt are independent strings;
	 * no method computes one from another, so any total or remaining amount must be parsed and
	 * calculated elsewhere.
	 */
	public String getParkFee() {
		return parkFee;
	}

	public void setParkFee(String parkFee) {
		this.parkFee = parkFee;
	}

	public String getServiceFee() {
		return serviceFee;
	}

	public void setServiceFee(String serviceFee) {
		this.serviceFee = serviceFee;
	}

	public String getParkAmt() {
		return parkAmt;
	}

	public void setParkAmt(String parkAmt) {
		this.parkAmt = parkAmt;
	}

	public String getPreferAmt() {
		return preferAmt;
	}

	public void setPreferAmt(String preferAmt) {
		this.preferAmt = preferAmt;
	}

	public String getFundbalAmt() {
		return fundbalAmt;
	}

	public void setFundbalAmt(String fundbalAmt) {
		this.fundbalAmt = fundbalAmt;
	}

	public String getPayMode() {
		return payMode;
	}

	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}

	public String getChargeAmt() {
		return chargeAmt;
	}

	public void setChargeAmt(String chargeAmt) {
		this.chargeAmt = chargeAmt;
	}

	public String getOrderDes() {
		return orderDes;
	}

	public void setOrderDes(String orderDes) {
		this.orderDes = orderDes;
	}

}
