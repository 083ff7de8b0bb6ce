/*
 * Holds one parking-lot record of thirty-five fields, four of them int and the rest String, with a
 * getter and a setter for each and a toString. Nothing here parses, validates or links fields.
 * Coded values such as status, audit and open_flag stay strings, and so do counts such as
 * member_num, so callers do all conversion and comparison. When a value is never set, the int
 * fields start at 0 and the String fields start at null.
 */
package com.lanlatro.epark.wuzhong.model;

public class CommunityInfo {
    private String id;
    private String cust_id;
    private String park_code;
    private String name;
    /**
     * Held as text, so any fee arithmetic has to parse the value first.
     */
    private String feeamt; // 停车费率
    /**
     * As an int this starts at 0, so an unset capacity looks the same as a lot with no spaces.
     */
    private int capacity_num;//总车位数
    private int    free_num;//剩余车位数
    /**
     * The two counts above are int, but this one and the next three are text and must be parsed
     * before any arithmetic.
     */
    private String member_num; // 可以预约车位数
    private String temp_num;  // 已预约车位数
    private String appoint_num;  // 已充电车位数
    private String charge_num;  // 总充电桩数
    /**
     * Both coordinates are kept as text, so code that places the lot must parse lng and lat into
     * numbers first.
     */
    private String lng;
    private String lat;
    private String feelevel;
    private String logon;//停车场编号
    /**
     * The int default 0 matches the first listed code, so a record that never set ptype reads as
     * type 0, and subtype behaves the same way with its code 0.
     */
    private int ptype; //停车场类型：0：路内录入信息 1：路外停车场
    private int subtype;//停车场计费方式 0 按次收费 1 按时计费
    /**
     * This is a String, so a check for a given state should be written as "1".equals(status): a
     * null status then gives false instead of throwing, and == would compare references rather
     * than text.
     */
    private String status;	//停车场状态 0：待发布 1：运营 2：下架
    private String address;
    private String remark;
    private String score;
    private String audit;//停车场是否允许认证停车0 允许 1 不允许
    private String delflag;
    /**
     * Here "0" means yes and "1" means no, and audit and isonline follow the same pattern, so
     * reading "1" as yes reverses the meaning.
     */
    private String appointflag;//停车场是否允许预约0-预约，1-不预约
    private String isonline; //停车场是否联网 0- 联网 1- 未联网
    /**
     * Minutes held as text, such as "30", so the value needs Integer.parseInt or similar before
     * use, and that throws on blank or non-numeric text.
     */
    private String parkfreetime ;//停车减免时长(单位为分钟)
    private String round_desc; // 附近精准找停车位
    private String chargamt_per; // 充电合理推荐

    private String seat_count ;//配建车位总数
    /**
     * Five codes, 0 to 4, stored as text; nothing here checks that a stored value is one of them.
     */
    private String share_state ;//车位共享状态 0 不共享 1 共享  2 审核 3 通过 4 未通过
    /**
     * Uses the letters A, B and C rather than digits, stored as text.
     */
    private String open_flag ;//停车场开放状态 A 正常开放 B 暂停使用 C 关闭停用
    private String margin ;//当前停车场用户预留余量 0 无余量 xx 当前预留余量
    private String fee_desc ;//当前停车场费用描述
    private String feeindex_id ;//费率id

    /**
     * Declared apart from the other fields, and its accessors come before all the others.
     */
    private String  photokey ;// 停车场图片key

    public String getPhotokey() {
        return photokey;
    }

    public void setPhotokey(String photokey) {
        this.photokey = photokey;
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
    public String getFeeamt() {
        return feeamt;
    }
    public void setFeeamt(String feeamt) {
        this.feeamt = feeamt;
    }
    public int getCapacity_num() {
        return capacity_num;
    }
    public void setCapacity_num(int capacity_num) {
        this.capacity_num = capacity_num;
    }
    /**
     * Returns a primitive int, so a missing remaining count arrives as 0 and looks the same as a
     * lot with no free spaces.
     */
    public int getFree_num() {
        return free_num;
    }
    public void setFree_num(int free_num) {
        this.free_num = free_num;
    }
    public String getMember_num() {
        return member_num;
    }
    public void setMember_num(String member_num) {
        this.member_num = member_num;
    }
    public String getTemp_num() {
        return temp_num;
    }
    public void setTemp_num(String temp_num) {
        this.temp_num = temp_num;
    }
    public String getAppoint_num() {
        return appoint_num;
    }
    public void setAppoint_num(String appoint_num) {
        this.appoint_num = appoint_num;
    }
    public String getCharge_num() {
        return charge_num;
    }
    public void setCharge_num(String charge_num) {
        this.charge_num = charge_num;
    }
    public String getLng() {
        return lng;
    }
    public void setLng(String lng) {
        this.lng = lng;
    }
    public String getLat() {
        return lat;
    }
    public void setLat(String lat) {
        this.lat = lat;
    }
    public String getFeelevel() {
        return feelevel;
    }
    public void setFeelevel(String feelevel) {
        this.feelevel = feelevel;
    }
    public String getLogon() {
        return logon;
    }
    public void setLogon(String logon) {
        this.logon = logon;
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
    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getScore() {
        return score;
    }
    public void setScore(String score) {
        this.score = score;
    }
    public String getAudit() {
        return audit;
    }
    public void setAudit(String audit) {
        this.audit = audit;
    }
    public String getDelflag() {
        return delflag;
    }
    public void setDelflag(String delflag) {
        this.delflag = delflag;
    }
    public String getAppointflag() {
        return appointflag;
    }
    public void setAppointflag(String appointflag) {
        this.appointflag = appointflag;
    }
    public String getIsonline() {
        return isonline;
    }
    public void setIsonline(String isonline) {
        this.isonline = isonline;
    }
    public String getParkfreetime() {
        return parkfreetime;
    }
    public void setParkfreetime(String parkfreetime) {
        this.parkfreetime = parkfreetime;
    }
    public String getRound_desc() {
        return round_desc;
    }
    public void setRound_desc(String round_desc) {
        this.round_desc = round_desc;
    }
    public String getChargamt_per() {
        return chargamt_per;
    }
    public void setChargamt_per(String chargamt_per) {
        this.chargamt_per = chargamt_per;
    }
    public String getSeat_count() {
        return seat_count;
    }
    public void setSeat_count(String seat_count) {
        this.seat_count = seat_count;
    }
    public String getShare_state() {
        return share_state;
    }
    public void setShare_state(String share_state) {
        this.share_state = share_state;
    }
    public String getOpen_flag() {
        return open_flag;
    }
    public void setOpen_flag(String open_flag) {
        this.open_flag = open_flag;
    }
    public String getMargin() {
        return margin;
    }
    public void setMargin(String margin) {
        this.margin = margin;
    }
    public String getFee_desc() {
        return fee_desc;
    }
    public void setFee_desc(String fee_desc) {
        this.fee_desc = fee_desc;
    }
    public String getFeeindex_id() {
        return feeindex_id;
    }
    public void setFeeindex_id(String feeindex_id) {
        this.feeindex_id = feeindex_id;
    }
    @Override
    public String toString() {
        // Prints every field except photokey, in declaration order; unset strings appear as null
        // and unset ints as 0, for example free_num=0.
        return "CommunityInfo [id=" + id + ", cust_id=" + cust_id + ", park_code=" + park_code + ", name=" + name + ", feeamt=" + feeamt + ", capacity_num=" + capacity_num + ", free_num=" + free_num + ", member_num=" + member_num + ", temp_num=" + temp_num + ", appoint_num=" + appoint_num + ", charge_num=" + charge_num + ", lng=" + lng + ", lat=" + lat + ", feelevel=" + feelevel + ", logon=" + logon + ", ptype=" + ptype + ", subtype=" + subtype + ", status=" + status + ", address=" + address + ", remark=" + remark + ", score=" + score + ", audit=" + audit + ", delflag=" + delflag + ", appointflag=" + appointflag + ", isonline=" + isonline + ", parkfreetime=" + parkfreetime + ", round_desc=" + round_desc + ", chargamt_per=" + chargamt_per + ", seat_count=" + seat_count + ", share_state=" + share_state + ", open_flag=" + open_flag + ", margin=" + margin + ", fee_desc=" + fee_desc + ", feeindex_id=" + feeindex_id + "]";
    }
}
