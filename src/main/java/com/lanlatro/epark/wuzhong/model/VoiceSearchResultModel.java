/*
 * Holds a search location as latitude and longitude, plus a list of parks, filled through setters.
 */
package com.lanlatro.epark.wuzhong.model;

import java.util.List;

/**
 * 语音找车位的结果：位置及附近停车场
 */
public class VoiceSearchResultModel {

    private double latitude;
    private double longitude;
    /**
     * This is a raw List, so element types are not checked; whatever setParks receives is stored
     * as is.
     */
    private List parks;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setParks(List parks) {
        this.parks = parks;
    }
}
