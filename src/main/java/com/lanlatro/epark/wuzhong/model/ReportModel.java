/*
 * Holds one report about a car at a parking berth: the park, car, berth, description and images,
 * the handheld device and employee, the customer identifiers and time fields. Sixteen String
 * properties and a long id are read and written through getters and setters without checks.
 * toString renders them all for logs.
 */
package com.lanlatro.epark.wuzhong.model;

public class ReportModel {

    /**
     * A primitive long, so an id that was never set reads as 0 rather than null, and toString
     * prints it without quotes.
     */
    private long id;
    private String parkName;
    private String parkCode;
    private String carId;
    private String carColor;
    private String berthNum;
    private String desc;
    /**
     * One String, not a collection. Any list of images must be packed into this text and split
     * back out by callers, since nothing here does either.
     */
    private String imgList;
    private String pdaId;
    /**
     * The pda and cus fields come in parallel groups of an id, a MAC address and a further
     * identifier. All are free text, with no format check on the MAC values.
     */
    private String pdaMacAddress;
    private String pdaEmpId;
    private String cusId;
    private String cusIdentId;
    private String cusMacAddress;
    /**
     * Times are Strings, so their format is whatever the caller supplied, and comparing two of
     * them compares text, not instants.
     */
    private String peccancyTime;
    private String peccancyOrigin;
    private String addTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getParkCode() {
        return parkCode;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getBerthNum() {
        return berthNum;
    }

    public void setBerthNum(String berthNum) {
        this.berthNum = berthNum;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgList() {
        return imgList;
    }

    public void setImgList(String imgList) {
        this.imgList = imgList;
    }

    public String getPdaId() {
        return pdaId;
    }

    public void setPdaId(String pdaId) {
        this.pdaId = pdaId;
    }

    public String getPdaMacAddress() {
        return pdaMacAddress;
    }

    public void setPdaMacAddress(String pdaMacAddress) {
        this.pdaMacAddress = pdaMacAddress;
    }

    public String getPdaEmpId() {
        return pdaEmpId;
    }

    public void setPdaEmpId(String pdaEmpId) {
        this.pdaEmpId = pdaEmpId;
    }

    public String getCusId() {
        return cusId;
    }

    public void setCusId(String cusId) {
        this.cusId = cusId;
    }

    public String getCusIdentId() {
        return cusIdentId;
    }

    public void setCusIdentId(String cusIdentId) {
        this.cusIdentId = cusIdentId;
    }

    public String getCusMacAddress() {
        return cusMacAddress;
    }

    public void setCusMacAddress(String cusMacAddress) {
        this.cusMacAddress = cusMacAddress;
    }

    public String getPeccancyTime() {
        return peccancyTime;
    }

    public void setPeccancyTime(String peccancyTime) {
        this.peccancyTime = peccancyTime;
    }

    public String getPeccancyOrigin() {
        return peccancyOrigin;
    }

    public void setPeccancyOrigin(String peccancyOrigin) {
        this.peccancyOrigin = peccancyOrigin;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    /**
     * Wraps each String in single quotes and leaves id bare, so a null String shows as 'null'
     * while an empty one shows as ''. For example, id 7 with parkName "A" starts ReportModel{id=7,
     * parkName='A', parkCode='null'.
     */
    @Override
    public String toString() {
        return "ReportModel{" +
                "id=" + id +
                ", parkName='" + parkName + '\'' +
                ", parkCode='" + parkCode + '\'' +
                ", carId='" + carId + '\'' +
                ", carColor='" + carColor + '\'' +
                ", berthNum='" + berthNum + '\'' +
                ", desc='" + desc + '\'' +
                ", imgList='" + imgList + '\'' +
                ", pdaId='" + pdaId + '\'' +
                ", pdaMacAddress='" + pdaMacAddress + '\'' +
                ", pdaEmpId='" + pdaEmpId + '\'' +
                ", cusId='" + cusId + '\'' +
                ", cusIdentId='" + cusIdentId + '\'' +
                ", cusMacAddress='" + cusMacAddress + '\'' +
                ", peccancyTime='" + peccancyTime + '\'' +
                ", peccancyOrigin='" + peccancyOrigin + '\'' +
                ", addTime='" + addTime + '\'' +
                '}';
    }
}
