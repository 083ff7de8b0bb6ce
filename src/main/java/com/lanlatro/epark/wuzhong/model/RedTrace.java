/*
 * Holds one red-packet record as fourteen String fields covering owner, type, price, release and
 * claim-window times, image keys, activity text, a guiding account and its name, an asset id and a
 * key. It is Serializable with a fixed serialVersionUID. A no-argument constructor supports
 * setter-based filling, a fourteen-argument constructor sets every field, and toString lists all
 * fourteen.
 */
package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;

public class RedTrace implements Serializable {
	/**
	 * Changing this value makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 8006378919597775190L;
	private String cust_id;// 红包所有者【String】
	private String assets_type;// 卡券类型【String】
	/**
	 * one_price and the time fields are Strings in whatever format they were set with; nothing
	 * here parses or orders them.
	 */
	private String one_price;// 一个价钱【String】
	private String giving_time;// 发放时间【String】
	private String get_starttime;// 领取开始时间【String】
	private String get_endtime;// 领取结束时间【String】
	private String enter_photokey;// 进入应用时图片key值【String】
	private String red_photokey;// 红包小广告图片key值【String】
	private String activity_title;// 活动标题【String】
	private String activity_introduce;// 活动介绍【String】
	private String order_cust_id;// 红包引导账户【String】

	/**
	 * Leaves all fourteen fields null.
	 */
	public RedTrace() {
		super();
	}

	/**
	 * Parameters run in field declaration order, ending with order_cust_name, assets_id and id;
	 * all are Strings, so a swapped pair compiles and lands in the wrong fields.
	 */
	public RedTrace(String cust_id, String assets_type, String one_price, String giving_time,
			String get_starttime, String get_endtime, String enter_photokey, String red_photokey, String activity_title,
			String activity_introduce, String order_cust_id, String order_cust_name, String assets_id, String id) {
		super();
		this.cust_id = cust_id;
		this.assets_type = assets_type;
		this.one_price = one_price;
		this.giving_time = giving_time;
		this.get_starttime = get_starttime;
		this.get_endtime = get_endtime;
		this.enter_photokey = enter_photokey;
		this.red_photokey = red_photokey;
		this.activity_title = activity_title;
		this.activity_introduce = activity_introduce;
		this.order_cust_id = order_cust_id;
		// These three fields are declared at the bottom of the class; Java resolves them
		// regardless of position, so the assignments are valid here.
		this.order_cust_name = order_cust_name;
		this.assets_id = assets_id;
		this.id = id;
	}

	@Override
	public String toString() {
		return "RedTrace [cust_id=" + cust_id + ", assets_type=" + assets_type + ", one_price=" + one_price
				+ ", giving_time=" + giving_time + ", get_starttime=" + get_starttime + ", get_endtime=" + get_endtime
				+ ", enter_photokey=" + enter_photokey + ", red_photokey=" + red_photokey + ", activity_title="
				+ activity_title + ", activity_introduce=" + activity_introduce + ", order_cust_id=" + order_cust_id
				+ ", order_cust_name=" + order_cust_name + ", assets_id=" + assets_id + ", id=" + id + "]";
	}

	public String getCust_id() {
		return cust_id;
	}

	public void setCust_id(String cust_id) {
		this.cust_id = cust_id;
	}

	public String getAssets_type() {
		return assets_type;
	}

	public void setAssets_type(String assets_type) {
		this.assets_type = assets_type;
	}

	public String getOne_price() {
		return one_price;
	}

	public void setOne_price(String one_price) {
		this.one_price = one_price;
	}

	public String getGiving_time() {
		return giving_time;
	}

	public void setGiving_time(String giving_time) {
		this.giving_time = giving_time;
	}

	public String getGet_starttime() {
		return get_starttime;
	}

	public void setGet_starttime(String get_starttime) {
		this.get_starttime = get_starttime;
	}

	public String getGet_endtime() {
		return get_endtime;
	}

	public void setGet_endtime(String get_endtime) {
		this.get_endtime = get_endtime;
	}

	public String getEnter_photokey() {
		return enter_photokey;
	}

	public void setEnter_photokey(String enter_photokey) {
		this.enter_photokey = enter_photokey;
	}

	public String getRed_photokey() {
		return red_photokey;
	}

	public void setRed_photokey(String red_photokey) {
		this.red_photokey = red_photokey;
	}

	public String getActivity_title() {
		return activity_title;
	}

	public void setActivity_title(String activity_title) {
		this.activity_title = activity_title;
	}

	public String getActivity_introduce() {
		return activity_introduce;
	}

	public void setActivity_introduce(String activity_introduce) {
		this.activity_introduce = activity_introduce;
	}

	public String getOrder_cust_id() {
		return order_cust_id;
	}

	public void setOrder_cust_id(String order_cust_id) {
		this.order_cust_id = order_cust_id;
	}

	public String getOrder_cust_name() {
		return order_cust_name;
	}

	public void setOrder_cust_name(String order_cust_name) {
		this.order_cust_name = order_cust_name;
	}

	public String getAssets_id() {
		return assets_id;
	}

	public void setAssets_id(String assets_id) {
		this.assets_id = assets_id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Static accessor that returns the serialization constant and reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Declared after the methods that use them, which does not affect initialization; like the
	 * other fields they start null.
	 */
	private String order_cust_name;// 采购者名称【String】
	private String assets_id;// 红包ID【String】
	private String id;// 主键【String】
}
