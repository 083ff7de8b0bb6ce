/*
 * Gives subclasses a shared int park type, protected so they can read it directly.
 */
package com.lanlatro.epark.wuzhong.model;

public class BaseParkModel {

	protected int parkType;

	public int getParkType() {
		return parkType;
	}

	public void setParkType(int parkType) {
		this.parkType = parkType;
	}
}
