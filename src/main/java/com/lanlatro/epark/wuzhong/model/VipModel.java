/*
 * Mutable, serializable record of eleven string fields, filled either through the ten-argument
 * constructor or field by field through setters, and read back through matching getters. No method
 * validates, parses or converts a value, so numeric-looking fields such as the month value stay
 * exactly as the text given. Every field is a String, which is itself serializable, so Java
 * serialization of an instance needs no extra handling.
 */
package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;

/**
 * @ClassName:VipModel
 * @Description: 月卡子类数据
 */
public class VipModel implements Serializable {
	private String id;
	private String car_type;
	private String cust_id;
	private String cust_name;
	private String role_name;
	private String region_code;
	private String region_name;
	private String card_type;
	private String month_value;
	private String remark;

	/**
	 * Kept apart from the other ten fields: the constructor does not take it and toString does not
	 * print it, so it stays null unless setBusiness_name is called.
	 */
	private String business_name;

	public String getBusiness_name() {
		return business_name;
	}

	public void setBusiness_name(String business_name) {
		this.business_name = business_name;
	}

	/**
	 * Leaves every field null so callers can fill the record through setters alone.
	 */
	public VipModel() {
	}

	/**
	 * Assigns the ten arguments to the same-named fields in declared order; a null argument stores
	 * null, and business_name is left untouched.
	 */
	public VipModel(String id, String car_type, String cust_id,
			String cust_name, String role_name, String region_code,
			String region_name, String card_type, String month_value,
			String remark) {
		super();
		this.id = id;
		this.car_type = car_type;
		this.cust_id = cust_id;
		this.cust_name = cust_name;
		this.role_name = role_name;
		this.region_code = region_code;
		this.region_name = region_name;
		this.card_type = card_type;
		this.month_value = month_value;
		this.remark = remark;
	}

	@Override
	public String toString() {
		return "VipModel [id=" + id + ", car_type=" + car_type + ", cust_id="
				+ cust_id + ", cust_name=" + cust_name + ", role_name="
				+ role_name + ", region_code=" + region_code + ", region_name="
				+ region_name + ", card_type=" + card_type + ", month_value="
				+ month_value + ", remark=" + remark + "]";
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCar_type() {
		return car_type;
	}

	public void setCar_type(String car_type) {
		this.car_type = car_type;
	}

	public String getCust_id() {
		return cust_id;
	}

	public void setCust_id(String cust_id) {
		this.cust_id = cust_id;
	}

	public String getCust_name() {
		return cust_name;
	}

	public void setCust_name(String cust_name) {
		this.cust_name = cust_name;
	}

	public String getRole_name() {
		return role_name;
	}

	public void setRole_name(String role_name) {
		this.role_name = role_name;
	}

	public String getRegion_code() {
		return region_code;
	}

	public void setRegion_code(String region_code) {
		this.region_code = region_code;
	}

	public String getRegion_name() {
		return region_name;
	}

	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}

	public String getCard_type() {
		return card_type;
	}

	public void setCard_type(String card_type) {
		this.card_type = card_type;
	}


	public String getMonth_value() {
		return month_value;
	}

	public void setMonth_value(String month_value) {
		this.month_value = month_value;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
