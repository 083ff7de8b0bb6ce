/*
 * Flat data block of twenty string fields for a request: customer and account identifiers, payment
 * method and amount, start and end times, state, description, asset code, and a group of
 * g_-prefixed routing and login fields. Every value is held as text, including those the field
 * comments describe as integers or timestamps, so this class does no parsing, range check or
 * format check, and callers must supply values already in the expected form. Getters and setters
 * are plain field accessors with no side effects, and toString lists all twenty fields in
 * declaration order.
 */
package com.lanlatro.epark.wuzhong.model.json;

public class REQ_COMM_DATA_MODEL {

    private String cust_id;    //string(20)    包月客户编号
    private String security_account_code;    //string(20)    关联宝证券账户    证券账户代码
    /**
     * Stored as a String, so the method code passes through as whatever text the caller sets, with
     * no check that it is one of the listed values.
     */
    private String payment_method;        //Int    包月金额支付方式    1--支付宝 2--微信3--财宝钱包
    private String money_password;        //string(20)    包月金额支付密?
    private String transamount;        //string    充值金额
    /**
     * Kept as text, so the pattern in the comment is a convention for callers; nothing here
     * rejects another layout or compares this value with endtime.
     */
    private String transtime;        //string(19)    充值开始时    yyyy-MM-dd HH:MM:SS
    /**
     * A String like payment_method, so the success flag travels as text rather than as a number.
     */
    private String transtate;         //int    是否成功充值状态    0--失败1--成功
    private String endtime;    //string(19)    充值结束时间    yyyy-MM-dd HH:MM:SS
    /**
     * One string packing several parts joined by the separator its comment shows; this class
     * neither builds nor splits it, so the caller assembles the parts in that order.
     */
    private String description;  //String    描述    客户编码：宝通卡号：卡片类型：该几个月（为多个逗号分开）：开始时间（例如：yyyyMMddHHmmss）：结束时间（例如：yyyyMMddHHmmss）
    private String asset_code;    //String    资产单位编号    车位编号（循环停车填：111,被借用就填
    private String g_sysid;        //String(50)    系统唯一表示（我方自己系统定义）
    private String g_menuid;    //String(21)    父菜单唯一表示（我方自己系统定义）
    private String g_funcid;        //String(21)    方法唯一表示（我方自己系统定义）
    private String g_srcnodeid;    //String(21)    源节点（发送方系统的节点ID）
    private String g_dstnodeid;    //String(40)    目标节点（接受方的节点）
    private String g_custid;        //String(52)    客户ID（客户登录ID）
    /**
     * Holds the value exactly as set; no hashing is done in this class, so the caller must pass
     * the already-digested text.
     */
    private String g_custpwd;    //String(52)    Md5(客户密码，c1)
    private String g_userway;        //String(20)    登录方式，0=用户名|密码登录;1=手机号|宝通卡|Session登录;3=Email|密码登录
    /**
     * Likewise expected to arrive already encoded; the setter stores the text unchanged.
     */
    private String g_stationaddr;    //String(256)    Base64(终端地址，我方自己
    /**
     * Last of the g_ fields; like the rest it is a free-form string, and toString prints it last
     * before the closing brace.
     */
    private String g_custsession;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAsset_code() {
        return asset_code;
    }

    public void setAsset_code(String asset_code) {
        this.asset_code = asset_code;
    }

    public String getG_sysid() {
        return g_sysid;
    }

    public void setG_sysid(String g_sysid) {
        this.g_sysid = g_sysid;
    }

    public String getG_menuid() {
        return g_menuid;
    }

    public void setG_menuid(String g_menuid) {
        this.g_menuid = g_menuid;
    }

    public String getG_funcid() {
        return g_funcid;
    }

    public void setG_funcid(String g_funcid) {
        this.g_funcid = g_funcid;
    }

    public String getG_srcnodeid() {
        return g_srcnodeid;
    }

    public void setG_srcnodeid(String g_srcnodeid) {
        this.g_srcnodeid = g_srcnodeid;
    }

    public String getG_dstnodeid() {
        return g_dstnodeid;
    }

    public void setG_dstnodeid(String g_dstnodeid) {
        this.g_dstnodeid = g_dstnodeid;
    }

    public String getG_custid() {
        return g_custid;
    }

    public void setG_custid(String g_custid) {
        this.g_custid = g_custid;
    }

    public String getG_custpwd() {
        return g_custpwd;
    }

    public void setG_custpwd(String g_custpwd) {
        this.g_custpwd = g_custpwd;
    }

    public String getG_userway() {
        return g_userway;
    }

    public void setG_userway(String g_userway) {
        this.g_userway = g_userway;
    }

    public String getG_stationaddr() {
        return g_stationaddr;
    }

    public void setG_stationaddr(String g_stationaddr) {
        this.g_stationaddr = g_stationaddr;
    }

    public String getG_custsession() {
        return g_custsession;
    }

    public void setG_custsession(String g_custsession) {
        this.g_custsession = g_custsession;
    }

    @Override
    public String toString() {
        return "REQ_COMM_DATA_MODEL{" +
                "cust_id='" + cust_id + '\'' +
                ", security_account_code='" + security_account_code + '\'' +
                ", payment_method='" + payment_method + '\'' +
                ", money_password='" + money_password + '\'' +
                ", transamount='" + transamount + '\'' +
                ", transtime='" + transtime + '\'' +
                ", transtate='" + transtate + '\'' +
                ", endtime='" + endtime + '\'' +
                ", description='" + description + '\'' +
                ", asset_code='" + asset_code + '\'' +
                ", g_sysid='" + g_sysid + '\'' +
                ", g_menuid='" + g_menuid + '\'' +
                ", g_funcid='" + g_funcid + '\'' +
                ", g_srcnodeid='" + g_srcnodeid + '\'' +
                ", g_dstnodeid='" + g_dstnodeid + '\'' +
                ", g_custid='" + g_custid + '\'' +
                ", g_custpwd='" + g_custpwd + '\'' +
                ", g_userway='" + g_userway + '\'' +
                ", g_stationaddr='" + g_stationaddr + '\'' +
                ", g_custsession='" + g_custsession + '\'' +
                '}';
    }
}
