/*
 * Holds one remark record: who wrote it, when, its text, three integer scores, a total and linking
 * identifiers. All of these are plain getter and setter properties, with a toString for logging.
 */
package com.lanlatro.epark.wuzhong.model;

public class RemarkModel {
    private String memberName;
    private String remarkTime;
    private String remarkContent;
    /**
     * The three scores are ints, so an unset score reads as 0, not null. That makes it impossible
     * to tell apart from a score actually set to 0.
     */
    private int remarkScore1;
    private int remarkScore2;
    private int remarkScore3;
    private String memberPhone;
    /**
     * A String set on its own, holding only what a caller puts in, or null if none. Nothing in
     * this class derives it from remarkScore1 to remarkScore3.
     */
    private String remarkTotal;
    private String id;
    private String custId;
    private String parkCode;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getRemarkTime() {
        return remarkTime;
    }

    public void setRemarkTime(String remarkTime) {
        this.remarkTime = remarkTime;
    }

    public String getRemarkContent() {
        return remarkContent;
    }

    public void setRemarkContent(String remarkContent) {
        this.remarkContent = remarkContent;
    }

    public int getRemarkScore1() {
        return remarkScore1;
    }

    public void setRemarkScore1(int remarkScore1) {
        this.remarkScore1 = remarkScore1;
    }

    public int getRemarkScore2() {
        return remarkScore2;
    }

    public void setRemarkScore2(int remarkScore2) {
        this.remarkScore2 = remarkScore2;
    }

    public int getRemarkScore3() {
        return remarkScore3;
    }

    public void setRemarkScore3(int remarkScore3) {
        this.remarkScore3 = remarkScore3;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getRemarkTotal() {
        return remarkTotal;
    }

    public void setRemarkTotal(String remarkTotal) {
        this.remarkTotal = remarkTotal;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getParkCode() {
        return parkCode;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    /**
     * Prints all eleven fields in declaration order, with unset Strings shown as null. For
     * example, scores 5, 4 and 3 appear as remarkScore1=5, remarkScore2=4, remarkScore3=3.
     */
    @Override
    public String toString() {
        return "RemarkModel [memberName=" + memberName + ", remarkTime="
                + remarkTime + ", remarkContent=" + remarkContent
                + ", remarkScore1=" + remarkScore1 + ", remarkScore2="
                + remarkScore2 + ", remarkScore3=" + remarkScore3
                + ", memberPhone=" + memberPhone + ", remarkTotal="
                + remarkTotal + ", id=" + id + ", custId=" + custId
                + ", parkCode=" + parkCode + "]";
    }
}
