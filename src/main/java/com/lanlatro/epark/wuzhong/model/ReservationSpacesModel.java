/*
 * Holds one lock entry as eight String properties, set and read without checks or defaults. Unset
 * ones read as null, and with no toString an instance prints as Object's default text.
 */
package com.lanlatro.epark.wuzhong.model;

public class ReservationSpacesModel {
    private String lockFlag;
    private String lockId;
    /**
     * The time is kept as text, in whatever form was set.
     */
    private String lockUtime;
    private String lockCode;
    /**
     * Status and flag are free text. This class assigns no meaning to any value and does not keep
     * the two consistent with each other.
     */
    private String lockStatus;
    /**
     * The park code and seat code are stored separately, and neither is checked against the other.
     */
    private String lockParkcode;
    private String lockSeatcode;
    private String lockNo;

    public String getLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(String lockFlag) {
        this.lockFlag = lockFlag;
    }

    public String getLockId() {
        return lockId;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }

    public String getLockUtime() {
        return lockUtime;
    }

    public void setLockUtime(String lockUtime) {
        this.lockUtime = lockUtime;
    }

    public String getLockCode() {
        return lockCode;
    }

    public void setLockCode(String lockCode) {
        this.lockCode = lockCode;
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }

    public String getLockParkcode() {
        return lockParkcode;
    }

    public void setLockParkcode(String lockParkcode) {
        this.lockParkcode = lockParkcode;
    }

    public String getLockSeatcode() {
        return lockSeatcode;
    }

    public void setLockSeatcode(String lockSeatcode) {
        this.lockSeatcode = lockSeatcode;
    }

    public String getLockNo() {
        return lockNo;
    }

    public void setLockNo(String lockNo) {
        this.lockNo = lockNo;
    }
}
