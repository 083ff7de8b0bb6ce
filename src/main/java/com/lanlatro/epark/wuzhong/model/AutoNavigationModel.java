/*
 * Describes one parking lot for navigation. It holds the lot's position as latitude and longitude
 * doubles, its name, address, capacity, idle seats, type, status and fee details. Each field has a
 * plain getter and setter.
 */
package com.lanlatro.epark.wuzhong.model;

public class AutoNavigationModel {

	/**
	 * Id is kept as a string, unlike the numeric capacity, type and free-time fields.
	 */
	private String parkId;
	private double parkLat;//停车场纬度
	private double parkLng;//停车场经度
	private String parkName;//停车场名字
	private int parkCapacity;//停车场车位总数
	private int parkType;//停车场类型
	/**
	 * Stored independently of parkCapacity; nothing here keeps it between zero and the capacity.
	 */
	private int seatIdle;//当前停车场空闲的车位
	private String parkStatus;//停车场状态
	private String parkFeelevel;//收费标准
	/**
	 * The unit is not fixed by this class; callers supply and read a bare int.
	 */
	private int parkFreetime;//免费时长
	private String parkFeedesc;//计费规则描述
	private String address;//园区地址

	public String getParkId() {
		return parkId;
	}

	public void setParkId(String parkId) {
		this.parkId = parkId;
	}

	public double getParkLat() {
		return parkLat;
	}

	public void setParkLat(double parkLat) {
		this.parkLat = parkLat;
	}

	public double getParkLng() {
		return parkLng;
	}

	public void setParkLng(double parkLng) {
		this.parkLng = parkLng;
	}

	public String getParkName() {
		return parkName;
	}

	public void setParkName(String parkName) {
		this.parkName = parkName;
	}

	public int getParkCapacity() {
		return parkCapacity;
	}

	public void setParkCapacity(int parkCapacity) {
		this.parkCapacity = parkCapacity;
	}

	public int getParkType() {
		return parkType;
	}

	public void setParkType(int parkType) {
		this.parkType = parkType;
	}

	public int getSeatIdle() {
		return seatIdle;
	}

	public void setSeatIdle(int seatIdle) {
		this.seatIdle = seatIdle;
	}

	public String getParkStatus() {
		return parkStatus;
	}

	public void setParkStatus(String parkStatus) {
		this.parkStatus = parkStatus;
	}

	public String getParkFeelevel() {
		return parkFeelevel;
	}

	public void setParkFeelevel(String parkFeelevel) {
		this.parkFeelevel = parkFeelevel;
	}

	public int getParkFreetime() {
		return parkFreetime;
	}

	public void setParkFreetime(int parkFreetime) {
		this.parkFreetime = parkFreetime;
	}

	public String getParkFeedesc() {
		return parkFeedesc;
	}

	public void setParkFeedesc(String parkFeedesc) {
		this.parkFeedesc = parkFeedesc;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
