/*
 * Holds one activity entry as five strings, its id, face value, start and end time and name, with
 * plain getters and setters. The class does no parsing or checks, and toString prints all five
 * fields on one line.
 */
package com.lanlatro.epark.wuzhong.model;

public class CouponsModel {
    private String activity_id;//活动Id
    /**
     * Kept as a String, unlike CouponModel's float coupons_value, so callers must parse it before
     * doing arithmetic.
     */
    private String coupons_value;//活动面额
    private String start_time;//开始时间
    private String end_time;//结束时间
    private String coupons_name;//活动名称

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getCoupons_value() {
        return coupons_value;
    }

    public void setCoupons_value(String coupons_value) {
        this.coupons_value = coupons_value;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getCoupons_name() {
        return coupons_name;
    }

    public void setCoupons_name(String coupons_name) {
        this.coupons_name = coupons_name;
    }

    @Override
    public String toString() {
        return "CouponsModel{" +
                "activity_id='" + activity_id + '\'' +
                ", coupons_value='" + coupons_value + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", coupons_name='" + coupons_name + '\'' +
                '}';
    }
}
