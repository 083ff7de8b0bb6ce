/*
 * One search-history entry with full getters and setters: owning user, city, area, a coordinate
 * pair and a type code.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 搜索历史（本地数据库）；type 1 为共享车位搜索
 */
public class SearchHistoryModel {

    private String userID;
    private String city;
    private String area;
    /**
     * latitude and longitude are primitives, so a missing position reads 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    /**
     * type is an int, so an entry built without setType reads 0, not 1.
     */
    private int type;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
