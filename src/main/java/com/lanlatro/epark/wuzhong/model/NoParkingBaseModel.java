/*
 * Mutable record tying a report to an id and a park by code and name, each with a getter and
 * setter.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 无法停车上报对应的记录
 */
public class NoParkingBaseModel {

    /**
     * Every field defaults to null, so a new instance names no park until both park setters run.
     */
    private String id;
    private String park_code;
    private String park_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPark_code() {
        return park_code;
    }

    public void setPark_code(String park_code) {
        this.park_code = park_code;
    }

    public String getPark_name() {
        return park_name;
    }

    public void setPark_name(String park_name) {
        this.park_name = park_name;
    }
}
