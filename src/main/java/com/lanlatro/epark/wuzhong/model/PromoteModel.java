/*
 * Carries one promotion entry as thirteen String fields, each exposed through a plain getter and
 * setter that store and return the value unchanged. Amounts, percentages and dates are all kept as
 * text, so callers parse them themselves; nothing here validates or converts values.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 【推荐人员信息】
 *
 */
public class PromoteModel {

    private String  custId;

    private String  delFlag;

    /**
     * eDate and sDate start with a lower-case letter, so their accessors are named
     * geteDate/seteDate and getsDate/setsDate to match the field spelling.
     */
    private String  eDate;

    private String  gameType;

    private String  id;

    private String  nodeId;

    private String  promoteKey;

    /**
     * Declared among the other fields with its accessors beside it; it is the one field that
     * toString leaves out.
     */
    private String  promoteName;
    public String getPromoteName() {
        return promoteName;
    }
    public void setPromoteName(String promoteName) {
        this.promoteName = promoteName;
    }
    private String  promoteType;

    /**
     * regAmt and regPercent are Strings; converting them with Double.parseDouble throws
     * NumberFormatException for non-numeric text such as an empty value and NullPointerException
     * for null.
     */
    private String  regAmt;

    private String  regPercent;

    private String  remark;

    private String  sDate;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String geteDate() {
        return eDate;
    }

    public void seteDate(String eDate) {
        this.eDate = eDate;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getPromoteKey() {
        return promoteKey;
    }

    public void setPromoteKey(String promoteKey) {
        this.promoteKey = promoteKey;
    }

    public String getPromoteType() {
        return promoteType;
    }

    public void setPromoteType(String promoteType) {
        this.promoteType = promoteType;
    }

    public String getRegAmt() {
        return regAmt;
    }

    public void setRegAmt(String regAmt) {
        this.regAmt = regAmt;
    }

    public String getRegPercent() {
        return regPercent;
    }

    public void setRegPercent(String regPercent) {
        this.regPercent = regPercent;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getsDate() {
        return sDate;
    }

    public void setsDate(String sDate) {
        this.sDate = sDate;
    }

    @Override
    public String toString() {
        // Null fields print as the word null, so a freshly constructed instance renders every
        // listed value as null.
        return "PromoteModel [custId=" + custId + ", delFlag=" + delFlag + ", eDate=" + eDate + ", gameType=" + gameType + ", id=" + id + ", nodeId=" + nodeId + ", promoteKey=" + promoteKey
                + ", promoteType=" + promoteType + ", regAmt=" + regAmt + ", regPercent=" + regPercent + ", remark=" + remark + ", sDate=" + sDate + "]";
    }

}
