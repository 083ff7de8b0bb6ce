/*
 * Holds one device entry of eleven values, ten of them text and devicesId a double, with a getter
 * and setter for each and a toString that quotes the text values. ChargingDetails groups these
 * entries in a list. The class implements Serializable, so any field added to it needs a
 * serializable type; the String and double fields here meet that.
 */
package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;

public class ChargingDetail implements Serializable {

    private String parkingName;
    private String devicesState;
    private String pmService;
    private String type;
    private String pmPr;
    private String amService;
    private String devicesNumber;
    /**
     * The String fields start null, but this one starts at 0.0, so a record whose id was never set
     * reads as 0.0 rather than as missing.
     */
    private double devicesId;
    private String amPr;
    private String pileId;
    private String devicesName;

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public String getDevicesState() {
        return devicesState;
    }

    public void setDevicesState(String devicesState) {
        this.devicesState = devicesState;
    }

    public String getPmService() {
        return pmService;
    }

    public void setPmService(String pmService) {
        this.pmService = pmService;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPmPr() {
        return pmPr;
    }

    public void setPmPr(String pmPr) {
        this.pmPr = pmPr;
    }

    public String getAmService() {
        return amService;
    }

    public void setAmService(String amService) {
        this.amService = amService;
    }

    public String getDevicesNumber() {
        return devicesNumber;
    }

    public void setDevicesNumber(String devicesNumber) {
        this.devicesNumber = devicesNumber;
    }

    /**
     * Returns a primitive, so callers never need a null check, and they also cannot tell an absent
     * id from a real id of 0.
     */
    public double getDevicesId() {
        return devicesId;
    }

    public void setDevicesId(double devicesId) {
        this.devicesId = devicesId;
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

    public String getDevicesName() {
        return devicesName;
    }

    public void setDevicesName(String devicesName) {
        this.devicesName = devicesName;
    }

    @Override
    public String toString() {
        // Wraps each String value in single quotes but prints devicesId bare through
        // Double.toString, so an id of 12 shows as devicesId=12.0 and a null name as
        // devicesName='null'.
        return "ChargingDetail{" +
                "parkingName='" + parkingName + '\'' +
                ", devicesState='" + devicesState + '\'' +
                ", pmService='" + pmService + '\'' +
                ", type='" + type + '\'' +
                ", pmPr='" + pmPr + '\'' +
                ", amService='" + amService + '\'' +
                ", devicesNumber='" + devicesNumber + '\'' +
                ", devicesId=" + devicesId +
                ", amPr='" + amPr + '\'' +
                ", pileId='" + pileId + '\'' +
                ", devicesName='" + devicesName + '\'' +
                '}';
    }
}
