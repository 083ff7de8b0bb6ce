/*
 * Holds six strings for one valet-parked car: three photo URLs, the park name, a parking start
 * time and a pass code, each with a plain getter and setter.
 */
package com.lanlatro.epark.wuzhong.model;

public class ValetParkingCarLoactionInfoModel {
	/**仪表盘图片*/
	private String panelPhotoUrl;
	/**停车照片*/
	private String carPhotoUrl;
	/**钥匙图片*/
	private String keyPhotoUrl;
	/**停车场名称*/
	private String parkName;
	/**停车开始时间*/
	private String parkerStime;

	/**验证码*/
	private String passCode;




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

	public String getParkName() {
		return parkName;
	}

	public void setParkName(String parkName) {
		this.parkName = parkName;
	}

	/**
	 * The start time is kept as a raw string, so no format is enforced here, and any parsing or
	 * comparison is up to the caller.
	 */
	public String getParkerStime() {
		return parkerStime;
	}

	public void setParkerStime(String parkerStime) {
		this.parkerStime = parkerStime;
	}

	/**
	 * The pass code is stored as given, with no length or character check.
	 */
	public String getPassCode() {
		return passCode;
	}

	public void setPassCode(String passCode) {
		this.passCode = passCode;
	}



}
