/*
 * Mutable reservation record covering identifiers, park and seat, reservation time, amount,
 * remaining time and lock details, plus fix-prefixed values of other types.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 我的预约
 */
public class MyReservationModel {

    /**
     * id, preNo, custId, parkCode, lockType, seatCode, fixFlag, lockCode, lockMac, photoPath and
     * the fix fields have setters but no getters, so they can be filled but not read back through
     * this class.
     */
    private String id;
    private String preNo;
    private String custId;
    private String parkCode;
    private String parkName;
    private String lockType;
    private String seatCode;
    private String seatNo;
    private String preTime;
    /**
     * preTime and preTimeLong are both strings set separately; nothing keeps them consistent with
     * each other.
     */
    private String preTimeLong;
    /**
     * preAmt is a String while fixPreamt is a float; they are independent, so setting one leaves
     * the other unchanged.
     */
    private String preAmt;
    private String leftTime;
    private String fixFlag;
    private String lockCode;
    private String lockFlag;
    private String lockMac;
    private String photoPath;
    private String fixLockcode;
    /**
     * A float cannot hold most decimal amounts exactly; 0.1f, for instance, is stored as about
     * 0.100000001.
     */
    private float fixPreamt;
    /**
     * fixRemainingtime defaults to 0 until set, whereas the String leftTime defaults to null.
     */
    private int fixRemainingtime;

    public void setId(String id) {
        this.id = id;
    }

    public void setPreNo(String preNo) {
        this.preNo = preNo;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public void setLockType(String lockType) {
        this.lockType = lockType;
    }

    public void setSeatCode(String seatCode) {
        this.seatCode = seatCode;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public void setSeatNo(String seatNo) {
        this.seatNo = seatNo;
    }

    public String getPreTime() {
        return preTime;
    }

    public void setPreTime(String preTime) {
        this.preTime = preTime;
    }

    public String getPreTimeLong() {
        return preTimeLong;
    }

    public void setPreTimeLong(String preTimeLong) {
        this.preTimeLong = preTimeLong;
    }

    public String getPreAmt() {
        return preAmt;
    }

    public void setPreAmt(String preAmt) {
        this.preAmt = preAmt;
    }

    public String getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(String leftTime) {
        this.leftTime = leftTime;
    }

    public void setFixFlag(String fixFlag) {
        this.fixFlag = fixFlag;
    }

    public void setLockCode(String lockCode) {
        this.lockCode = lockCode;
    }

    public String getLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(String lockFlag) {
        this.lockFlag = lockFlag;
    }

    public void setLockMac(String lockMac) {
        this.lockMac = lockMac;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setFixLockcode(String fixLockcode) {
        this.fixLockcode = fixLockcode;
    }

    public void setFixPreamt(float fixPreamt) {
        this.fixPreamt = fixPreamt;
    }

    public void setFixRemainingtime(int fixRemainingtime) {
        this.fixRemainingtime = fixRemainingtime;
    }
}
