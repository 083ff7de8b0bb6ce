/*
 * Holds a car's parking time and an amount, both as strings, so any parsing or formatting is left
 * to the caller.
 */
package com.lanlatro.epark.wuzhong.model;

public class CarIntoParkTimeModle {
	private String park_time;
	private String parklamt;

	public String getParklamt() {
		return parklamt;
	}

	public void setParklamt(String parklamt) {
		this.parklamt = parklamt;
	}

	public String getPark_time() {
		return park_time;
	}

	public void setPark_time(String park_time) {
		this.park_time = park_time;
	}
}
