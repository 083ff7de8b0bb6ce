/*
 * Read-only holder of one park name, set only through field access.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 优惠券可用的停车场
 */
public class RangParks {

    private String park_name;

    public String getPark_name() {
        return park_name;
    }
}
