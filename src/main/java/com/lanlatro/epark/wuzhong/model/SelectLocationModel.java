/*
 * One selectable area entry with id, display name, region code, a coordinate pair, a distance and
 * a count. It is Serializable and holds only primitives and Strings; number has a setter but no
 * getter.
 */
package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;

/**
 * 区域选择项：区县、商圈或附近范围（distance 米）
 */
public class SelectLocationModel implements Serializable {

    private String id;
    private String name;
    private String region_code;
    private double parkLat;
    private double parkLng;
    /**
     * distance is an int of metres; an unset value reads 0, so a nearby range must be set
     * explicitly, e.g. setDistance(1000) for 1 km.
     */
    private int distance;
    private int number;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public double getParkLat() {
        return parkLat;
    }

    public void setParkLat(double parkLat) {
        this.parkLat = parkLat;
    }

    public double getParkLng() {
        return parkLng;
    }

    public void setParkLng(double parkLng) {
        this.parkLng = parkLng;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
