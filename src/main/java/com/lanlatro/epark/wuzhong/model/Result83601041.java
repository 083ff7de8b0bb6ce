/*
 * Holds one record of sixteen String properties covering the customer, the operator, trade amount,
 * fee, type, flag, times and a row number, with getters, setters and a toString. Values are kept
 * exactly as set and none is parsed. Amounts, times and counters therefore stay text, and unset
 * ones read as null.
 */
package com.lanlatro.epark.wuzhong.model;

public class Result83601041 {

    private String account_info;
    private String create_time;
    private String cust_id;
    /**
     * fee_amt and trade_amt are Strings, so any sum or comparison of them needs parsing first.
     * BigDecimal or Double parsing throws on null or non-numeric text.
     */
    private String fee_amt;
    private String id;
    private String login_name;
    private String node_id;
    private String oper_cust_id;
    private String oper_cust_name;
    private String oper_time;
    private String remark;
    /**
     * row_no is text as well, so sorting records by it compares characters: "10" sorts before "9".
     */
    private String row_no;
    private String trade_amt;
    private String trade_flag;
    private String trade_type;
    /**
     * version is only stored; nothing in this class compares or increments it.
     */
    private String version;

    public String getAccount_info() {
        return account_info;
    }

    public void setAccount_info(String account_info) {
        this.account_info = account_info;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCust_id() {
        return cust_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public String getFee_amt() {
        return fee_amt;
    }

    public void setFee_amt(String fee_amt) {
        this.fee_amt = fee_amt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getNode_id() {
        return node_id;
    }

    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }

    public String getOper_cust_id() {
        return oper_cust_id;
    }

    public void setOper_cust_id(String oper_cust_id) {
        this.oper_cust_id = oper_cust_id;
    }

    public String getOper_cust_name() {
        return oper_cust_name;
    }

    public void setOper_cust_name(String oper_cust_name) {
        this.oper_cust_name = oper_cust_name;
    }

    public String getOper_time() {
        return oper_time;
    }

    public void setOper_time(String oper_time) {
        this.oper_time = oper_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRow_no() {
        return row_no;
    }

    public void setRow_no(String row_no) {
        this.row_no = row_no;
    }

    public String getTrade_amt() {
        return trade_amt;
    }

    public void setTrade_amt(String trade_amt) {
        this.trade_amt = trade_amt;
    }

    public String getTrade_flag() {
        return trade_flag;
    }

    public void setTrade_flag(String trade_flag) {
        this.trade_flag = trade_flag;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Prints all sixteen fields in declaration order as name=value pairs, with null shown as the
     * text null. For example, an empty instance starts Result83601041 [account_info=null,
     * create_time=null.
     */
    @Override
    public String toString() {
        return "Result83601041 [account_info=" + account_info + ", create_time=" + create_time + ", cust_id=" + cust_id
                + ", fee_amt=" + fee_amt + ", id=" + id + ", login_name=" + login_name + ", node_id=" + node_id
                + ", oper_cust_id=" + oper_cust_id + ", oper_cust_name=" + oper_cust_name + ", oper_time=" + oper_time
                + ", remark=" + remark + ", row_no=" + row_no + ", trade_amt=" + trade_amt + ", trade_flag="
                + trade_flag + ", trade_type=" + trade_type + ", version=" + version + "]";
    }
}
