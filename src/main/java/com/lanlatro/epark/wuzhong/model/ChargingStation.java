/*
 * Holds one station entry of fourteen fields, with the two coordinates as double and the other
 * twelve as text, and adds them to what it inherits from BaseParkModel. The class implements
 * Serializable, so any field added here needs a serializable type. The accessors only store and
 * return values. The toString reports only the fields declared in this class.
 */
package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;

public class ChargingStation extends BaseParkModel implements Serializable {

    private String regionCode;
    /**
     * Starts at 0.0, as pileLatitude does, so a station whose coordinates were never set sits at
     * 0.0, 0.0 rather than being marked as missing.
     */
    private double pileLongitude;
    private String devices_q_num;
    private String areacode;
    /**
     * Stored as text, so any ordering by distance must parse the value first, because as strings
     * "10" sorts before "9".
     */
    private String distance;
    private String area;
    private String amService;
    private String address;
    private double pileLatitude;
    private String pileName;
    private String pileNumber;
    private String psImg;
    private String amPr;
    private String pileId;

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * Returns a primitive, so a caller gets 0.0 rather than null when no longitude was set.
     */
    public double getPileLongitude() {
        return pileLongitude;
    }

    public void setPileLongitude(double pileLongitude) {
        this.pileLongitude = pileLongitude;
    }

    public double getPileLatitude() {
        return pileLatitude;
    }

    public void setPileLatitude(double pileLatitude) {
        this.pileLatitude = pileLatitude;
    }

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPileName() {
        return pileName;
    }

    public void setPileName(String pileName) {
        this.pileName = pileName;
    }

    public String getPileNumber() {
        return pileNumber;
    }

    public void setPileNumber(String pileNumber) {
        this.pileNumber = pileNumber;
    }

    public String getPsImg() {
        return psImg;
    }

    public void setPsImg(String psImg) {
        this.psImg = psImg;
    }

    public String getDevices_q_num() {
        return devices_q_num;
    }

    public void setDevices_q_num(String devices_q_num) {
        this.devices_q_num = devices_q_num;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getAmService() {
        return amService;
    }

    public void setAmService(String amService) {
        this.amService = amService;
    }

    public String getAmPr() {
        return amPr;
    }

    public void setAmPr(String amPr) {
        this.amPr = amPr;
    }

    public String getPileId() {
        return pileId;
    }

    public void setPileId(String pileId) {
        this.pileId = pileId;
    }

    @Override
    public String toString() {
        // Quotes regionCode, the two coordinates and most text values, but leaves devices_q_num,
        // distance, amService, amPr and pileId bare; a longitude of 120.5 prints as
        // pileLongitude='120.5'.
        return "ChargingStation{" +
                "regionCode='" + regionCode + '\'' +
                ", pileLongitude='" + pileLongitude + '\'' +
                ", devices_q_num=" + devices_q_num +
                ", areacode='" + areacode + '\'' +
                ", distance=" + distance +
                ", area='" + area + '\'' +
                ", amService=" + amService +
                ", address='" + address + '\'' +
                ", pileLatitude='" + pileLatitude + '\'' +
                ", pileName='" + pileName + '\'' +
                ", pileNumber='" + pileNumber + '\'' +
                ", psImg='" + psImg + '\'' +
                ", amPr=" + amPr +
                ", pileId=" + pileId +
                '}';
    }
}
