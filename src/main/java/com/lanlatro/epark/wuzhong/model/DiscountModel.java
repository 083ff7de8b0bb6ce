/*
 * Holds one discount rule as six strings: an id, the discount, a time window and an amount range.
 * It has plain getters and setters and a toString that prints every field. Nothing here parses or
 * compares these values, so checks such as whether an amount lies in the range are left to
 * callers.
 */
package com.lanlatro.epark.wuzhong.model;

public class DiscountModel {
    private String mxId;//主键ID 唯一标识符
    private String zk;//折扣
    private String startTime;//开始时间
    private String endTime;//结束时间
    /**
     * amtMin and amtMax are strings, so comparing them as text orders "10" before "9". Parse them
     * before testing a range.
     */
    private String amtMin;//最小金额
    private String amtMax;//最大金额

    public String getMxId() {
        return mxId;
    }

    public void setMxId(String mxId) {
        this.mxId = mxId;
    }

    public String getZk() {
        return zk;
    }

    public void setZk(String zk) {
        this.zk = zk;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAmtMin() {
        return amtMin;
    }

    public void setAmtMin(String amtMin) {
        this.amtMin = amtMin;
    }

    public String getAmtMax() {
        return amtMax;
    }

    public void setAmtMax(String amtMax) {
        this.amtMax = amtMax;
    }

    @Override
    public String toString() {
        return "DiscountModel{" +
                "mxId='" + mxId + '\'' +
                ", zk='" + zk + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", amtMin='" + amtMin + '\'' +
                ", amtMax='" + amtMax + '\'' +
                '}';
    }
}
