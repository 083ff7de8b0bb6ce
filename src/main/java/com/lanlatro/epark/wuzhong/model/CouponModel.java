/*
 * Holds one coupon record as plain fields with getters and setters, and is Serializable so an
 * instance can be written with Java serialization. The fields are filled from outside; nothing
 * here sets them except the setters. statusText is the only method with logic: it turns codestatus
 * into a display label, and for code 1 it also compares overtime with Tool.getCurrentDate3.
 * toString gives most of the fields on one line.
 */
package com.lanlatro.epark.wuzhong.model;

import com.lanlatro.epark.wuzhong.tool.Tool;

import java.io.Serializable;

public class CouponModel implements Serializable {

    /**
     * Java serialization checks this value, so changing it makes objects serialized earlier fail
     * to deserialize into this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * total_record and row_no are plain ints with no logic attached. statusText never reads them,
     * and toString prints row_no but leaves total_record out.
     */
    private int total_record;
    private int row_no;
    private String agent_id;//区域码
    private String id;//主键id
    private String phone_number;//手机号码
    private String coupons_name;//优惠券名称
    private String couponcode;//优惠券编码
    private int couponstatus;//优惠券状态（-1;//可用，（0：已使用，-2：已失效，-3：已删除
    private int codestatus;//券码状态（1：进行中（优惠券发放，对外开放），2：停用，3：下架，4：已删除（逻辑删除，对外不可见））
    private int conditions_type;//使用条件类型（0：无限制）
    private String conditions_value;//使用条件值（-1:无限制）
    private int coupons_type;//优惠券类型（1:停车卷）
    /**
     * Stored as a float, so a value such as -1 means the same as -1.0f. toString prints it wrapped
     * in quotes even though it is a number.
     */
    private float coupons_value;//优惠券面值（-1:表示全免；大于0:表示象征抵扣）
    private String expiry_enddate;//过期时间
    private String promotetype;
    private int sysflag;//销毁标志 （1:已销毁;2;同盟免费,3:充值卡,4:折扣卡,9:普通)
    private String park_code;//所属的停车场在0.5平台上的ID
    private String gettime;//领取时间
    /**
     * statusText parses this string as a long. It must therefore hold digits only, laid out the
     * same way as Tool.getCurrentDate3's result, or the numeric order will not follow the time
     * order.
     */
    private String overtime;//使用时间
    private String couponsinfo_id;//关联的优惠券信息ID
    private String platformlevel;//优惠券使用范围

    public int getTotal_record() {
        return total_record;
    }

    public void setTotal_record(int total_record) {
        this.total_record = total_record;
    }

    public String getCouponsinfo_id() {
        return couponsinfo_id;
    }

    public void setCouponsinfo_id(String couponsinfo_id) {
        this.couponsinfo_id = couponsinfo_id;
    }

    public String getGettime() {
        return gettime;
    }

    public void setGettime(String gettime) {
        this.gettime = gettime;
    }

    public String getOvertime() {
        return overtime;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }

    public int getRow_no() {
        return row_no;
    }

    public void setRow_no(int row_no) {
        this.row_no = row_no;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getCoupons_name() {
        return coupons_name;
    }

    public void setCoupons_name(String coupons_name) {
        this.coupons_name = coupons_name;
    }

    public String getCouponcode() {
        return couponcode;
    }

    public void setCouponcode(String couponcode) {
        this.couponcode = couponcode;
    }

    public int getCouponstatus() {
        return couponstatus;
    }

    public void setCouponstatus(int couponstatus) {
        this.couponstatus = couponstatus;
    }

    public int getCodestatus() {
        return codestatus;
    }

    public void setCodestatus(int codestatus) {
        this.codestatus = codestatus;
    }

    public int getConditions_type() {
        return conditions_type;
    }

    public void setConditions_type(int conditions_type) {
        this.conditions_type = conditions_type;
    }

    public String getConditions_value() {
        return conditions_value;
    }

    public void setConditions_value(String conditions_value) {
        this.conditions_value = conditions_value;
    }

    public int getCoupons_type() {
        return coupons_type;
    }

    public void setCoupons_type(int coupons_type) {
        this.coupons_type = coupons_type;
    }

    public float getCoupons_value() {
        return coupons_value;
    }

    public void setCoupons_value(float coupons_value) {
        this.coupons_value = coupons_value;
    }

    public String getExpiry_enddate() {
        return expiry_enddate;
    }

    public void setExpiry_enddate(String expiry_enddate) {
        this.expiry_enddate = expiry_enddate;
    }

    public String getPromotetype() {
        return promotetype;
    }

    public void setPromotetype(String promotetype) {
        this.promotetype = promotetype;
    }

    public int getSysflag() {
        return sysflag;
    }

    public void setSysflag(int sysflag) {
        this.sysflag = sysflag;
    }

    public String getPark_code() {
        return park_code;
    }

    public void setPark_code(String park_code) {
        this.park_code = park_code;
    }

    public String getPlatformlevel() {
        return platformlevel;
    }

    public void setPlatformlevel(String platformlevel) {
        this.platformlevel = platformlevel;
    }

    /**
     * Status shown for the coupon: codestatus 2 "已使用", 4 "已过期", 1 "可使用" until overtime
     * passes and "已过期" after it; any other code gives null. Overtime and the current date are
     * compared as plain numbers; an overtime that fails to parse leaves both at 0, so it reads as
     * usable.
     */
    public String statusText() {
        if (codestatus == 2) {
            return "已使用";
        } else if (codestatus == 4) {
            return "已过期";
        } else if (codestatus == 1) {
            // Both values start at 0, so a partial failure still gives a result. If overtime
            // parses but the current date does not, now stays 0, and any overtime of 0 or more
            // reads as usable.
            long over = 0;
            long now = 0;
            try {
                // Long.parseLong throws NumberFormatException for null as well as for non-digits,
                // so a coupon whose overtime was never set falls into the catch and reads as
                // usable.
                over = Long.parseLong(overtime);
                now = Long.parseLong(Tool.getCurrentDate3());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The test is strict. With over 100 and now 100 the label is "可使用"; only with over 99
            // and now 100 is it "已过期".
            return over < now ? "已过期" : "可使用";
        }
        return null;
    }

    @Override
    public String toString() {
        // Every field except total_record is printed. Number fields are unquoted, except
        // coupons_value.
        return "CouponModel{" +
                "row_no=" + row_no +
                ", agent_id='" + agent_id + '\'' +
                ", id='" + id + '\'' +
                ", phone_number='" + phone_number + '\'' +
                ", coupons_name='" + coupons_name + '\'' +
                ", couponcode='" + couponcode + '\'' +
                ", platformlevel='" + platformlevel + '\'' +
                ", couponstatus=" + couponstatus +
                ", codestatus=" + codestatus +
                ", conditions_type=" + conditions_type +
                ", conditions_value='" + conditions_value + '\'' +
                ", coupons_type=" + coupons_type +
                ", coupons_value='" + coupons_value + '\'' +
                ", expiry_enddate='" + expiry_enddate + '\'' +
                ", promotetype='" + promotetype + '\'' +
                ", sysflag=" + sysflag +
                ", park_code='" + park_code + '\'' +
                ", gettime='" + gettime + '\'' +
                ", overtime='" + overtime + '\'' +
                '}';
    }

}
