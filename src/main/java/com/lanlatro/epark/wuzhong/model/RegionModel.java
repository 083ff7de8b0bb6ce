/*
 * Read-only district record; with its stated unit, a stored lat of 31300000 means 31.3 degrees,
 * and unset coordinates read 0.0.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 城市下的区县，坐标为百万分之一度
 */
public class RegionModel {

    private String region_code;
    private String regionname;
    private double lat;
    private double lng;

    public String getRegion_code() {
        return region_code;
    }

    public String getRegionname() {
        return regionname;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
