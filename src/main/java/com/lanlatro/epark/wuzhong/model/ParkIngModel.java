/*
 * Read-only record of an order using a shared spot: plate, phone, times, park, photo key, amount,
 * seat code and a usage count.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 正在使用我的共享车位的订单
 */
public class ParkIngModel {

    private String car_id;
    private String mobile;
    private String intime;
    /**
     * intime and leave_time are unparsed strings, and nothing here checks their order.
     */
    private String leave_time;
    /**
     * overtime_flag and using_cnt are strings, not a boolean and an int, so they must be parsed or
     * compared as text.
     */
    private String overtime_flag;
    private String park_code;
    private String park_name;
    private String photokey;
    private String preamt;
    private String share_seat_code;
    private String using_cnt;

    public String getCar_id() {
        return car_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIntime() {
        return intime;
    }

    public String getLeave_time() {
        return leave_time;
    }

    public String getOvertime_flag() {
        return overtime_flag;
    }

    public String getPark_code() {
        return park_code;
    }

    public String getPark_name() {
        return park_name;
    }

    public String getPhotokey() {
        return photokey;
    }

    public String getPreamt() {
        return preamt;
    }

    public String getShare_seat_code() {
        return share_seat_code;
    }

    public String getUsing_cnt() {
        return using_cnt;
    }
}
