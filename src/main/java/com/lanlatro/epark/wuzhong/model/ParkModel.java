/*
 * Holds one parking lot's data as plain fields with getters and setters and no logic: identity and
 * address, a coordinate pair, seat counts, fee and flag texts, and display values. Many counts and
 * flags are kept as raw Strings, so callers parse them themselves. It extends BaseParkModel and is
 * Serializable, and every field declared here is a primitive or a String, so these fields can all
 * go through Java serialization.
 */
package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;

/**
 * 停车场
 */
public class ParkModel extends BaseParkModel implements Serializable {

    private String id;
    private String park_code;
    private String name;
    private String address;
    /**
     * lat and lng are primitive doubles, so a lot whose coordinates were never set reads 0.0, 0.0
     * rather than null; check for that before using it as a position.
     */
    private double lat;
    private double lng;
    private String cust_id;
    /**
     * The int counts read 0 when unset, and nothing here checks that free_num or appoint_num is
     * non-negative or stays within capacity_num.
     */
    private int capacity_num;
    private int free_num;
    private int appoint_num;
    private int ptype;
    private int subtype;
    private int score;
    private int freetime;
    private String logon;
    private String feelevel;
    /**
     * feedesc and fee_desc are two separate fields with separate accessors; setting one never
     * changes the other, so code that shows fee text must read the one its data actually fills.
     */
    private String feedesc;
    private String fee_desc;
    /**
     * appointflag, islockfix, membercarflag, share_state and open_flag are raw Strings whose
     * accepted values are not checked here; compare them with equals, not ==.
     */
    private String appointflag;
    private String photokey;
    private String islockfix;
    private String membercarflag;
    private String share_state;
    /**
     * seat_count and min_appoint_price are Strings; Integer.parseInt or Double.parseDouble on them
     * throws on null or non-numeric text, so guard those calls.
     */
    private String seat_count;
    private String min_appoint_price;
    private String remark;
    private String total_appoint_number;
    private String appoint_number;
    /**
     * distance, round_desc and chargamt_per have getters but no setters in this class, so they
     * stay null unless filled through field access such as reflection-based deserialization.
     */
    private String distance;
    private String round_desc;
    private String open_flag;
    private String chargamt_per;
    private String margin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPark_code() {
        return park_code;
    }

    public void setPark_code(String park_code) {
        this.park_code = park_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getCust_id() {
        return cust_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public int getCapacity_num() {
        return capacity_num;
    }

    public void setCapacity_num(int capacity_num) {
        this.capacity_num = capacity_num;
    }

    public int getFree_num() {
        return free_num;
    }

    public void setFree_num(int free_num) {
        this.free_num = free_num;
    }

    public int getAppoint_num() {
        return appoint_num;
    }

    public void setAppoint_num(int appoint_num) {
        this.appoint_num = appoint_num;
    }

    public int getPtype() {
        return ptype;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
    }

    public int getSubtype() {
        return subtype;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getFreetime() {
        return freetime;
    }

    public void setFreetime(int freetime) {
        this.freetime = freetime;
    }

    public String getLogon() {
        return logon;
    }

    public void setLogon(String logon) {
        this.logon = logon;
    }

    public String getFeelevel() {
        return feelevel;
    }

    public void setFeelevel(String feelevel) {
        this.feelevel = feelevel;
    }

    public String getFeedesc() {
        return feedesc;
    }

    public void setFeedesc(String feedesc) {
        this.feedesc = feedesc;
    }

    public String getFee_desc() {
        return fee_desc;
    }

    public void setFee_desc(String fee_desc) {
        this.fee_desc = fee_desc;
    }

    public String getAppointflag() {
        return appointflag;
    }

    public void setAppointflag(String appointflag) {
        this.appointflag = appointflag;
    }

    public String getPhotokey() {
        return photokey;
    }

    public void setPhotokey(String photokey) {
        this.photokey = photokey;
    }

    public String getIslockfix() {
        return islockfix;
    }

    public void setIslockfix(String islockfix) {
        this.islockfix = islockfix;
    }

    public String getMembercarflag() {
        return membercarflag;
    }

    public void setMembercarflag(String membercarflag) {
        this.membercarflag = membercarflag;
    }

    public String getShare_state() {
        return share_state;
    }

    public void setShare_state(String share_state) {
        this.share_state = share_state;
    }

    public String getSeat_count() {
        return seat_count;
    }

    public void setSeat_count(String seat_count) {
        this.seat_count = seat_count;
    }

    public String getMin_appoint_price() {
        return min_appoint_price;
    }

    public void setMin_appoint_price(String min_appoint_price) {
        this.min_appoint_price = min_appoint_price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTotal_appoint_number(String total_appoint_number) {
        this.total_appoint_number = total_appoint_number;
    }

    public void setAppoint_number(String appoint_number) {
        this.appoint_number = appoint_number;
    }

    public String getDistance() {
        return distance;
    }

    public String getRound_desc() {
        return round_desc;
    }

    public String getOpen_flag() {
        return open_flag;
    }

    public void setOpen_flag(String open_flag) {
        this.open_flag = open_flag;
    }

    public String getChargamt_per() {
        return chargamt_per;
    }

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }
}
