/*
 * Holds one business area's code, name and position; lat and lng are doubles read only through
 * getters.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 区县下的商圈，坐标为百万分之一度
 */
public class BusinessAreaModel {

    private String business_code;
    private String businessname;
    /**
     * With the unit stated above, divide a stored value by 1,000,000 to get degrees.
     */
    private double lat;
    private double lng;

    public String getBusiness_code() {
        return business_code;
    }

    public String getBusinessname() {
        return businessname;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
