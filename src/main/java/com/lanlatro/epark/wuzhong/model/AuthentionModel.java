/*
 * Holds one authentication record as raw strings whose snake_case names match the record's keys.
 * Only park_name has a setter, so it is the one field callers can replace once the record is
 * filled.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 车辆在停车场的内场认证记录
 */
public class AuthentionModel {

    private String audit_flag;
    private String car_id;
    private String create_time;
    private String park_name;
    private String remark;

    public String getAudit_flag() {
        return audit_flag;
    }

    public String getCar_id() {
        return car_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getPark_name() {
        return park_name;
    }

    public void setPark_name(String park_name) {
        this.park_name = park_name;
    }

    public String getRemark() {
        return remark;
    }
}
