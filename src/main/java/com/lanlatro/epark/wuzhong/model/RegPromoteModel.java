/*
 * Holds one promotion record as fifteen String properties, with getters, setters and a toString
 * for logging. No value is parsed or validated. Dates such as sdate and edate and amounts such as
 * regamt and regpercent stay as the text that was set, and unset ones read as null.
 */
package com.lanlatro.epark.wuzhong.model;

public class RegPromoteModel {

    /**
     * Declared first, but toString prints it last, after sdate.
     */
    private String channels;
    private String acturl;
    private String cust_id;
    /**
     * Held as the text that was set. This class gives no meaning to any value of it and filters
     * nothing by it.
     */
    private String delflag;
    private String edate;
    private String gametype;
    private String id;
    private String node_id;
    private String promotekey;
    private String promotename;
    private String promotetype;
    /**
     * Kept as a String, so a caller computing with it must parse it first, and Double.parseDouble
     * throws on null or on text that is not a number.
     */
    private String regamt;
    private String regpercent;
    private String remark;
    private String sdate;

    public String getChannels() {
        return channels;
    }

    public void setChannels(String channels) {
        this.channels = channels;
    }

    public String getActurl() {
        return acturl;
    }

    public void setActurl(String acturl) {
        this.acturl = acturl;
    }

    public String getCust_id() {
        return cust_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public String getDelflag() {
        return delflag;
    }

    public void setDelflag(String delflag) {
        this.delflag = delflag;
    }

    public String getEdate() {
        return edate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public String getGametype() {
        return gametype;
    }

    public void setGametype(String gametype) {
        this.gametype = gametype;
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

    public String getPromotekey() {
        return promotekey;
    }

    public void setPromotekey(String promotekey) {
        this.promotekey = promotekey;
    }

    public String getPromotename() {
        return promotename;
    }

    public void setPromotename(String promotename) {
        this.promotename = promotename;
    }

    public String getPromotetype() {
        return promotetype;
    }

    public void setPromotetype(String promotetype) {
        this.promotetype = promotetype;
    }

    public String getRegamt() {
        return regamt;
    }

    public void setRegamt(String regamt) {
        this.regamt = regamt;
    }

    public String getRegpercent() {
        return regpercent;
    }

    public void setRegpercent(String regpercent) {
        this.regpercent = regpercent;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSdate() {
        return sdate;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    /**
     * Prints all fifteen fields as name=value pairs, with null shown as the text null. For
     * example, id "5" with everything else unset begins RegPromoteModel [acturl=null,
     * cust_id=null, delflag=null, edate=null, gametype=null, id=5.
     */
    @Override
    public String toString() {
        return "RegPromoteModel [acturl=" + acturl + ", cust_id=" + cust_id + ", delflag="
                + delflag + ", edate=" + edate + ", gametype=" + gametype + ", id=" + id
                + ", node_id=" + node_id + ", promotekey=" + promotekey + ", promotename=" + promotename
                + ", promotetype=" + promotetype + ", regamt=" + regamt + ", regpercent=" + regpercent
                + ", remark=" + remark + ", sdate=" + sdate + ", channels=" + channels + "]";
    }

}
