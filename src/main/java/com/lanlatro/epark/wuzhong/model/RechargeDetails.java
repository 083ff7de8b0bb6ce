/*
 * Holds one recharge transaction record as Strings: account, key, match and order times, payment
 * method, result message, target account, state and amount, plus a problem and its description.
 * The nine-argument constructor fills every field except the problem pair, which only their own
 * setters write, and toString likewise leaves those two out.
 */
package com.lanlatro.epark.wuzhong.model;

public class RechargeDetails {
	private String problem;

	public String getProblem() {
		return problem;
	}

	public void setProblem(String problem) {
		this.problem = problem;
	}

	public String getProblemDesc() {
		return problemDesc;
	}

	public void setProblemDesc(String problemDesc) {
		this.problemDesc = problemDesc;
	}

	private String problemDesc;
	private String cust_id;// 账号
	private String id;//主键【String】
	private String match_datetime;// 到账时间/入账时间【String】
	private String order_datetime;//完成时间【String】／失败时间【String】
	private String payment_method;//支付方式【String】
	private String result_msg;//交易异常回馈消息【String】
	private String target_sec_id;//账户【String】
	private String trans_state;//交易状态【String】
	/**
	 * The amount is text, so parse it before any arithmetic; new BigDecimal("12.50") keeps the
	 * decimal digits exact where a double would not.
	 */
	private String transamt;//交易金额【String】

	/**
	 * Leaves every field null, for code that fills the record one field at a time through the
	 * setters.
	 */
	public RechargeDetails() {

	}

	/**
	 * All nine parameters are Strings, so passing them in the wrong order still compiles and
	 * stores values in the wrong fields; the order is cust_id, id, match_datetime, order_datetime,
	 * payment_method, result_msg, target_sec_id, trans_state, transamt.
	 */
	public RechargeDetails(String cust_id, String id, String match_datetime,
						   String order_datetime, String payment_method, String result_msg,
						   String target_sec_id, String trans_state, String transamt) {
		super();
		this.cust_id = cust_id;
		this.id = id;
		this.match_datetime = match_datetime;
		this.order_datetime = order_datetime;
		this.payment_method = payment_method;
		this.result_msg = result_msg;
		this.target_sec_id = target_sec_id;
		this.trans_state = trans_state;
		this.transamt = transamt;
	}

	@Override
	public String toString() {
		return "RechargeDetails [cust_id=" + cust_id + ", id=" + id
				+ ", match_datetime=" + match_datetime + ", order_datetime="
				+ order_datetime + ", payment_method=" + payment_method
				+ ", result_msg=" + result_msg + ", target_sec_id="
				+ target_sec_id + ", trans_state=" + trans_state + ", transamt="
				+ transamt + "]";
	}

	public String getCust_id() {
		return cust_id;
	}

	public void setCust_id(String cust_id) {
		this.cust_id = cust_id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMatch_datetime() {
		return match_datetime;
	}

	public void setMatch_datetime(String match_datetime) {
		this.match_datetime = match_datetime;
	}

	public String getOrder_datetime() {
		return order_datetime;
	}

	public void setOrder_datetime(String order_datetime) {
		this.order_datetime = order_datetime;
	}

	public String getPayment_method() {
		return payment_method;
	}

	public void setPayment_method(String payment_method) {
		this.payment_method = payment_method;
	}

	public String getResult_msg() {
		return result_msg;
	}

	public void setResult_msg(String result_msg) {
		this.result_msg = result_msg;
	}

	public String getTarget_sec_id() {
		return target_sec_id;
	}

	public void setTarget_sec_id(String target_sec_id) {
		this.target_sec_id = target_sec_id;
	}

	public String getTrans_state() {
		return trans_state;
	}

	public void setTrans_state(String trans_state) {
		this.trans_state = trans_state;
	}

	public String getTransamt() {
		return transamt;
	}

	public void setTransamt(String transamt) {
		this.transamt = transamt;
	}

}
