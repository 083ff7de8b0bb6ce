/*
 * Holds one transaction as a set of strings: identifiers, asset codes, amounts and balances,
 * timestamps and descriptive text, plus an int back_flag and a discont string. An instance is
 * built either empty and filled through setters, or with the 24-argument constructor, which
 * assigns every string field except discont and leaves back_flag at 0. Amounts and times stay raw
 * strings, so any parsing or formatting happens in callers. toString covers the constructor's
 * fields but not back_flag or discont.
 */
package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;

public class TraceEX implements Serializable {

    /**
     * A fixed version id keeps earlier serialized instances readable after compatible edits;
     * changing it makes them fail to deserialize.
     */
    private static final long serialVersionUID = -6183474047098215987L;

    /**
     * As a primitive int it reads 0 on an instance from either constructor until setBack_flag is
     * called; no other method here reads it.
     */
    private int back_flag;
    /**
     * Only the setter fills discont; neither constructor touches it.
     */
    private String discont;

    private String id;
    private String node_id;
    private String digital_code;
    private String cust_id;
    private String security_account_code;
    private String assets_type;
    private String assets_code;
    private String assets_subtype;
    private String trans_datetime;
    /**
     * trade_amt, fee_amt, start_bal and end_bal are strings, so nothing checks that they are
     * numeric; a caller doing arithmetic must parse them and handle null or malformed text.
     */
    private String trade_amt;
    private String fee_amt;
    private String start_bal;
    private String end_bal;
    private String trade_obj_type;
    private String trade_obj_id;
    private String digest_name;
    private String description;
    private String remark;
    private String commprovider;
    private String cust_name;

    /**
     * recvtime, sendtime and trans_datetime are unparsed strings, so no format or ordering between
     * them is enforced here.
     */
    private String recvtime;
    private String sendtime;
    private String tradetype;
    /**
     * eleccouponAmt is declared apart from the other amounts but is still a plain string, set by
     * the long constructor as its last argument.
     */
    private String eleccouponAmt;

    public int getBack_flag() {
		return back_flag;
	}

	public void setBack_flag(int back_flag) {
		this.back_flag = back_flag;
	}

	public String getEleccouponAmt() {
        return eleccouponAmt;
    }

    public void setEleccouponAmt(String eleccouponAmt) {
        this.eleccouponAmt = eleccouponAmt;
    }

    public String getDiscont() {
        return discont;
    }
    public void setDiscont(String discont) {
        this.discont = discont;
    }

    /**
     * Leaves every reference field null and back_flag at 0; Java deserialization restores fields
     * without running this constructor.
     */
    public TraceEX() {
        super();
    }

    /**
     * Every argument is a String passed by position, so swapping two in a call still compiles and
     * silently stores values in the wrong fields; the order matches the assignments below, with
     * eleccouponAmt last.
     */
    public TraceEX(String id, String node_id, String digital_code, String cust_id,
                   String security_account_code, String assets_type, String assets_code,
                   String assets_subtype, String trans_datetime, String trade_amt,
                   String fee_amt, String start_bal, String end_bal, String trade_obj_type,
                   String trade_obj_id, String digest_name, String description, String remark,
                   String commprovider, String cust_name, String recvtime, String sendtime,
                   String tradetype,String eleccouponAmt) {
        super();
        this.id = id;
        this.node_id = node_id;
        this.digital_code = digital_code;
        this.cust_id = cust_id;
        this.security_account_code = security_account_code;
        this.assets_type = assets_type;
        this.assets_code = assets_code;
        this.assets_subtype = assets_subtype;
        this.trans_datetime = trans_datetime;
        this.trade_amt = trade_amt;
        this.fee_amt = fee_amt;
        this.start_bal = start_bal;
        this.end_bal = end_bal;
        this.trade_obj_type = trade_obj_type;
        this.trade_obj_id = trade_obj_id;
        this.digest_name = digest_name;
        this.description = description;
        this.remark = remark;
        this.commprovider = commprovider;
        this.cust_name = cust_name;
        this.recvtime = recvtime;
        this.sendtime = sendtime;
        this.tradetype = tradetype;
        this.eleccouponAmt = eleccouponAmt;
    }

    /**
     * Lists fields from id through eleccouponAmt; back_flag and discont are left out, so two
     * instances differing only in those print the same.
     */
    @Override
    public String toString() {
        return "TraceEX [id=" + id + ", node_id=" + node_id + ", digital_code="
                + digital_code + ", cust_id=" + cust_id
                + ", security_account_code=" + security_account_code
                + ", assets_type=" + assets_type + ", assets_code=" + assets_code
                + ", assets_subtype=" + assets_subtype + ", trans_datetime="
                + trans_datetime + ", trade_amt=" + trade_amt + ", fee_amt="
                + fee_amt + ", start_bal=" + start_bal + ", end_bal=" + end_bal
                + ", trade_obj_type=" + trade_obj_type + ", trade_obj_id="
                + trade_obj_id + ", digest_name=" + digest_name
                + ", description=" + description + ", remark=" + remark
                + ", commprovider=" + commprovider + ", cust_name=" + cust_name
                + ", recvtime=" + recvtime + ", sendtime=" + sendtime
                + ", tradetype=" + tradetype + ", eleccouponAmt=" + eleccouponAmt + "]";
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getNode_id() {
        return node_id;
    }
    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }
    public String getDigital_code() {
        return digital_code;
    }
    public void setDigital_code(String digital_code) {
        this.digital_code = digital_code;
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
    public String getAssets_type() {
        return assets_type;
    }
    public void setAssets_type(String assets_type) {
        this.assets_type = assets_type;
    }
    public String getAssets_code() {
        return assets_code;
    }
    public void setAssets_code(String assets_code) {
        this.assets_code = assets_code;
    }
    public String getAssets_subtype() {
        return assets_subtype;
    }
    public void setAssets_subtype(String assets_subtype) {
        this.assets_subtype = assets_subtype;
    }
    public String getTrans_datetime() {
        return trans_datetime;
    }
    public void setTrans_datetime(String trans_datetime) {
        this.trans_datetime = trans_datetime;
    }
    public String getTrade_amt() {
        return trade_amt;
    }
    public void setTrade_amt(String trade_amt) {
        this.trade_amt = trade_amt;
    }
    public String getFee_amt() {
        return fee_amt;
    }
    public void setFee_amt(String fee_amt) {
        this.fee_amt = fee_amt;
    }
    public String getStart_bal() {
        return start_bal;
    }
    public void setStart_bal(String start_bal) {
        this.start_bal = start_bal;
    }
    public String getEnd_bal() {
        return end_bal;
    }
    public void setEnd_bal(String end_bal) {
        this.end_bal = end_bal;
    }
    public String getTrade_obj_type() {
        return trade_obj_type;
    }
    public void setTrade_obj_type(String trade_obj_type) {
        this.trade_obj_type = trade_obj_type;
    }
    public String getTrade_obj_id() {
        return trade_obj_id;
    }
    public void setTrade_obj_id(String trade_obj_id) {
        this.trade_obj_id = trade_obj_id;
    }
    public String getDigest_name() {
        return digest_name;
    }
    public void setDigest_name(String digest_name) {
        this.digest_name = digest_name;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getCommprovider() {
        return commprovider;
    }
    public void setCommprovider(String commprovider) {
        this.commprovider = commprovider;
    }
    public String getCust_name() {
        return cust_name;
    }
    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }
    public String getRecvtime() {
        return recvtime;
    }
    public void setRecvtime(String recvtime) {
        this.recvtime = recvtime;
    }
    public String getSendtime() {
        return sendtime;
    }
    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }
    public String getTradetype() {
        return tradetype;
    }
    public void setTradetype(String tradetype) {
        this.tradetype = tradetype;
    }
    /**
     * This static accessor returns the serialization version constant and reads nothing from an
     * instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

}
