/*
 * Roadside parking section extending BaseParkModel, with berth counts kept as text; only the
 * coordinates have setters.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 路边停车路段
 */
public class RoadParkModel extends BaseParkModel {

    private String sectionName;
    private String emptyBerth;
    private String totalBerth;
    /**
     * The coordinates are named latitude and longitude here, unlike lat and lng in ParkModel, so
     * code handling both types must use each one's own accessors.
     */
    private double latitude;
    private double longitude;
    private String url;

    public String getSectionName() {
        return sectionName;
    }

    public String getEmptyBerth() {
        return emptyBerth;
    }

    public String getTotalBerth() {
        return totalBerth;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getUrl() {
        return url;
    }
}
