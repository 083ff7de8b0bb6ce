/*
 * Holds one recharge record as eleven String fields covering ids, payment method, amount, times,
 * state and notes. A no-argument constructor supports filling the fields one by one, and an
 * eleven-argument constructor sets everything at once. Accessors store and return values
 * unchanged, and toString lists all eleven fields in declaration order.
 */
package com.lanlatro.epark.wuzhong.model;

public class RechargeRecord {
	private String id;//主键
	private String cust_id;// 账号
	private String security_account_code;//安全账户编码
	private String payment_method;//支付方式
	private String money_password;//金额密码
	/**
	 * Amount and times are text in whatever format the caller supplies; nothing here parses or
	 * checks them.
	 */
	private String transamount;//交易金额
	private String transtime;//交易时间
	private String transtate;//交易状态
	private String endtime;//实际到账时间
	private String content;//备注
	/**
	 * The field name is spelled accout, and its getter and setter keep that spelling, so any code
	 * that matches by name must use it too.
	 */
	private String target_asset_accout_id;//目标账户id

	/**
	 * Leaves every field null until the setters are called.
	 */
	public RechargeRecord() {
	}

	/**
	 * Parameters follow field declaration order, from id through target_asset_accout_id; because
	 * all of them are Strings, a swapped pair compiles and stores values in the wrong fields.
	 */
	public RechargeRecord(String id, String cust_id,
			String security_account_code, String payment_method,
			String money_password, String transamount, String transtime,
			String transtate, String endtime, String content,
			String target_asset_accout_id) {
		// Explicit call to Object's constructor; the compiler would insert the same call without
		// it.
		super();
		this.id = id;
		this.cust_id = cust_id;
		this.security_account_code = security_account_code;
		this.payment_method = payment_method;
		this.money_password = money_password;
		this.transamount = transamount;
		this.transtime = transtime;
		this.transtate = transtate;
		this.endtime = endtime;
		this.content = content;
		this.target_asset_accout_id = target_asset_accout_id;
	}

	@Override
	public String toString() {
		// A null field prints as the word null, e.g. content=null.
		return "RechargeRecord [id=" + id + ", cust_id=" + cust_id
				+ ", security_account_code=" + security_account_code
				+ ", payment_method=" + payment_method + ", money_password="
				+ money_password + ", transamount=" + transamount
				+ ", transtime=" + transtime + ", transtate=" + transtate
				+ ", endtime=" + endtime + ", content=" + content
				+ ", target_asset_accout_id=" + target_asset_accout_id + "]";
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCust_id() {
		return cust_id;
	}

	public void setCust_id(String cust_id) {
		this.cust_id = cust_id;
	}

	public String getSecurity_account_code() {
		return security_account_code;
	}

	public void setSecurity_account_code(String security_account_code) {
		this.security_account_code = security_account_code;
	}

	public String getPayment_method() {
		return payment_method;
	}

	public void setPayment_method(String payment_method) {
		this.payment_method = payment_method;
	}

	public String getMoney_password() {
		return money_password;
	}

	public void setMoney_password(String money_password) {
		this.money_password = money_password;
	}

	public String getTransamount() {
		return transamount;
	}

	public void setTransamount(String transamount) {
		this.transamount = transamount;
	}

	public String getTranstime() {
		return transtime;
	}

	public void setTranstime(String transtime) {
		this.transtime = transtime;
	}

	public String getTranstate() {
		return transtate;
	}

	public void setTranstate(String transtate) {
		this.transtate = transtate;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTarget_asset_accout_id() {
		return target_asset_accout_id;
	}

	public void setTarget_asset_accout_id(String target_asset_accout_id) {
		this.target_asset_accout_id = target_asset_accout_id;
	}

}
