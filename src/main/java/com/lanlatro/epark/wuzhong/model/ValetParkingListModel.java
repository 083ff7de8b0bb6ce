/*
 * String-only holder for one site list entry: address, coordinates, distance, fee texts, three
 * flag strings, a photo key, and the site code and name. Each field has a getter and setter with
 * no validation or conversion.
 */
package com.lanlatro.epark.wuzhong.model;

public class ValetParkingListModel {
	private String address;
	/**
	 * appointflag, isonline and preferflag are flags kept as strings; this class defines no
	 * allowed values, so comparisons belong to callers.
	 */
	private String appointflag;
	private String distance;
	private String feedesc;
	private String feehour;
	private String feesrv;
	private String isonline;
	/**
	 * lat and lng are strings, unlike the double coordinates in SlidingPictureModel, so callers
	 * must parse them and handle null or non-numeric text before any map or distance use.
	 */
	private String lat;
	private String lng;
	private String photokey;
	private String preferflag;
	//siteparklistservice_ex 报文此字段可能为空
	private String service_range;
	private String site_code;
	private String site_name;
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getAppointflag() {
		return appointflag;
	}
	public void setAppointflag(String appointflag) {
		this.appointflag = appointflag;
	}
	/**
	 * distance is also a string, so sorting entries by it needs parsing first, or "10" would sort
	 * before "9".
	 */
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getFeedesc() {
		return feedesc;
	}
	public void setFeedesc(String feedesc) {
		this.feedesc = feedesc;
	}
	public String getFeehour() {
		return feehour;
	}
	public void setFeehour(String feehour) {
		this.feehour = feehour;
	}
	public String getFeesrv() {
		return feesrv;
	}
	public void setFeesrv(String feesrv) {
		this.feesrv = feesrv;
	}
	public String getIsonline() {
		return isonline;
	}
	public void setIsonline(String isonline) {
		this.isonline = isonline;
	}
	public String getLat() {
		return lat;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public String getLng() {
		return lng;
	}
	public void setLng(String lng) {
		this.lng = lng;
	}
	public String getPhotokey() {
		return photokey;
	}
	public void setPhotokey(String photokey) {
		this.photokey = photokey;
	}
	public String getPreferflag() {
		return preferflag;
	}
	public void setPreferflag(String preferflag) {
		this.preferflag = preferflag;
	}
	/**
	 * Because the list response may leave this field empty, callers should expect null or an empty
	 * string here.
	 */
	public String getService_range() {
		return service_range;
	}
	public void setService_range(String service_range) {
		this.service_range = service_range;
	}
	public String getSite_code() {
		return site_code;
	}
	public void setSite_code(String site_code) {
		this.site_code = site_code;
	}
	public String getSite_name() {
		return site_name;
	}
	public void setSite_name(String site_name) {
		this.site_name = site_name;
	}
}
