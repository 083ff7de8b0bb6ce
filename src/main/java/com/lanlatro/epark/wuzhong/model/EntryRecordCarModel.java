/*
 * Holds one parking entry record as fields with plain getters and setters. Most values, including
 * times, amounts, coordinates and code flags, are kept as strings, so callers parse them where
 * numbers are needed. Only offlinecoupon, supportOffline, lock_state and paidAmt are numeric; they
 * read 0 until set. toString lists every field except paidAmt.
 */
package com.lanlatro.epark.wuzhong.model;

public class EntryRecordCarModel {
    private String address;//入场地址
    private String be_outtime;//停车可离场时间
    private String car_id;// 停车卷条码
    /**
     * The type is stored as the string "1" or "0", so test it with equals. A null here, when never
     * set, makes "1".equals(cartype) simply false.
     */
    private String cartype;// 车辆类型   1：大车  0：小车
    private String cust_id;// 用户id
    private String feedesc;// 费率描述
    private String id;
    private String in_endtime;// 入场失效时间
    private String inphoto;// 入场图
    private String insmallphoto;// 入场小图
    private String intime;// 入场时间
    private String ismember;// 是否是停车场拜访者
    private String isovertime;// 是否超时
    /**
     * lat and lng are strings. Double.parseDouble throws on null or non-numeric text, so parse
     * them inside a guard before placing the car on a map.
     */
    private String lat;//  纬度
    private String lng;// 经度
    private String orderid;// 订单号
    private String orderstate;// 用户入场状态
    private String park_code;// 停车场编号
    /**
     * park_time and parkamt are strings too, so any sum or comparison with paidAmt needs parsing
     * first.
     */
    private String park_time;// 当前停车时长
    private String parkamt;// 停车累计费用
    private String parkname;// 停车场名称
    private String problem_flag;
    private String region_code;//区域编号
    private String seat_code;// 车位码
    private String serialno;// 车牌号
    /**
     * The codes in the comment are held as text, so a check for camera plus gate compares against
     * "4" and not the int 4.
     */
    private String tracetype;// 停车类型 （0 ：前端扫码  1：车牌识别 2：电子车牌  3：车位锁 4：车牌识别+云闸机）
    private String is_member_sync;
    /**
     * An int that defaults to 0 when the source leaves it out, so an unset record reads the same
     * as a 0 value.
     */
    private int offlinecoupon;// '是否支持线下优惠',
    //0：不支持，1：支持
    private int supportOffline;
    //默认0表示未加锁，1表示个人加锁，2表示百度加锁
    private int lock_state = 0;
    /**
     * A double defaulting to 0.0. It is the one numeric amount in the class, and it is not printed
     * by toString.
     */
    private double paidAmt;//已经缴纳的金额

    public double getPaidAmt() {
        return paidAmt;
    }

    public void setPaidAmt(double paidAmt) {
        this.paidAmt = paidAmt;
    }

    public int getLock_state() {
        return lock_state;
    }

    public void setLock_state(int lock_state) {
        this.lock_state = lock_state;
    }

    public String getIs_member_sync() {
        return is_member_sync;
    }

    public void setIs_member_sync(String is_member_sync) {
        this.is_member_sync = is_member_sync;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBe_outtime() {
        return be_outtime;
    }

    public void setBe_outtime(String be_outtime) {
        this.be_outtime = be_outtime;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public String getCust_id() {
        return cust_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public String getFeedesc() {
        return feedesc;
    }

    public void setFeedesc(String feedesc) {
        this.feedesc = feedesc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIn_endtime() {
        return in_endtime;
    }

    public void setIn_endtime(String in_endtime) {
        this.in_endtime = in_endtime;
    }

    public String getInphoto() {
        return inphoto;
    }

    public void setInphoto(String inphoto) {
        this.inphoto = inphoto;
    }

    public String getInsmallphoto() {
        return insmallphoto;
    }

    public void setInsmallphoto(String insmallphoto) {
        this.insmallphoto = insmallphoto;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getIsmember() {
        return ismember;
    }

    public void setIsmember(String ismember) {
        this.ismember = ismember;
    }

    public String getIsovertime() {
        return isovertime;
    }

    public void setIsovertime(String isovertime) {
        this.isovertime = isovertime;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getOrderstate() {
        return orderstate;
    }

    public void setOrderstate(String orderstate) {
        this.orderstate = orderstate;
    }

    public String getPark_code() {
        return park_code;
    }

    public void setPark_code(String park_code) {
        this.park_code = park_code;
    }

    public String getPark_time() {
        return park_time;
    }

    public void setPark_time(String park_time) {
        this.park_time = park_time;
    }

    public String getParkamt() {
        return parkamt;
    }

    public void setParkamt(String parkamt) {
        this.parkamt = parkamt;
    }

    public String getParkname() {
        return parkname;
    }

    public void setParkname(String parkname) {
        this.parkname = parkname;
    }

    public String getProblem_flag() {
        return problem_flag;
    }

    public void setProblem_flag(String problem_flag) {
        this.problem_flag = problem_flag;
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public String getSeat_code() {
        return seat_code;
    }

    public void setSeat_code(String seat_code) {
        this.seat_code = seat_code;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public String getTracetype() {
        return tracetype;
    }

    public void setTracetype(String tracetype) {
        this.tracetype = tracetype;
    }

    public int getOfflinecoupon() {
        return offlinecoupon;
    }

    public void setOfflinecoupon(int offlinecoupon) {
        this.offlinecoupon = offlinecoupon;
    }

    public int getSupportOffline() {
        return supportOffline;
    }

    public void setSupportOffline(int supportOffline) {
        this.supportOffline = supportOffline;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order except paidAmt, so that value does not show in
        // log lines built from this.
        return "EntryRecordCarModel{" +
                "address='" + address + '\'' +
                ", be_outtime='" + be_outtime + '\'' +
                ", car_id='" + car_id + '\'' +
                ", cartype='" + cartype + '\'' +
                ", cust_id='" + cust_id + '\'' +
                ", feedesc='" + feedesc + '\'' +
                ", id='" + id + '\'' +
                ", in_endtime='" + in_endtime + '\'' +
                ", inphoto='" + inphoto + '\'' +
                ", insmallphoto='" + insmallphoto + '\'' +
                ", intime='" + intime + '\'' +
                ", ismember='" + ismember + '\'' +
                ", isovertime='" + isovertime + '\'' +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", orderid='" + orderid + '\'' +
                ", orderstate='" + orderstate + '\'' +
                ", park_code='" + park_code + '\'' +
                ", park_time='" + park_time + '\'' +
                ", parkamt='" + parkamt + '\'' +
                ", parkname='" + parkname + '\'' +
                ", problem_flag='" + problem_flag + '\'' +
                ", region_code='" + region_code + '\'' +
                ", seat_code='" + seat_code + '\'' +
                ", serialno='" + serialno + '\'' +
                ", tracetype='" + tracetype + '\'' +
                ", is_member_sync='" + is_member_sync + '\'' +
                ", offlinecoupon=" + offlinecoupon +
                ", supportOffline=" + supportOffline +
                ", lock_state=" + lock_state +
                '}';
    }
}
