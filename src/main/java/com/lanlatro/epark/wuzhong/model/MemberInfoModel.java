/*
 * Read-only member vehicle record linking a plate, a customer and a park, with an end date and
 * photo key.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 会员车辆信息，end_date 格式 yyyyMMdd
 */
public class MemberInfoModel {

    private String car_id;
    private String cust_id;
    private String park_code;
    private String park_name;
    /**
     * Because yyyyMMdd strings are fixed width, comparing two of them as text gives calendar order
     * without parsing.
     */
    private String end_date;
    private String photokey;

    public String getCar_id() {
        return car_id;
    }

    public String getCust_id() {
        return cust_id;
    }

    public String getPark_code() {
        return park_code;
    }

    public String getPark_name() {
        return park_name;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getPhotokey() {
        return photokey;
    }
}
