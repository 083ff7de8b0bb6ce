/*
 * Holds one unfinished valet order's hourly and service fee strings, its description, id, site
 * name and remote photo key, plus a Bitmap for the decoded image, all behind getters and setters.
 */
package com.lanlatro.epark.wuzhong.model;

import android.graphics.Bitmap;

public class ValetParkingUnfinishOrderModel {

	//单价
	private String feeHour;
	//服务费
	private String feeSrv;
	//描述信息
	private String feeDesc;
	//id
	private String id;
	//远程图片路径
	private String photokey;
	//场名称
	private String siteName;
	//图片
	private Bitmap photoBit;

	public String getFeeHour() {
		return feeHour;
	}

	public void setFeeHour(String feeHour) {
		this.feeHour = feeHour;
	}

	public String getFeeSrv() {
		return feeSrv;
	}

	public void setFeeSrv(String feeSrv) {
		this.feeSrv = feeSrv;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPhotokey() {
		return photokey;
	}

	public void setPhotokey(String photokey) {
		this.photokey = photokey;
	}

	public String getSiteName() {
		return siteName;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	/**
	 * photoBit stays null until setPhotoBit is called, and nothing here loads it from photokey, so
	 * callers fetch and decode the image themselves and should check for null before drawing.
	 */
	public Bitmap getPhotoBit() {
		return photoBit;
	}

	public void setPhotoBit(Bitmap photoBit) {
		this.photoBit = photoBit;
	}

	public String getFeeDesc() {
		return feeDesc;
	}

	public void setFeeDesc(String feeDesc) {
		this.feeDesc = feeDesc;
	}
}
