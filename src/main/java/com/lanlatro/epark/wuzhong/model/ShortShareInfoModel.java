/*
 * Read-only share period; share_day_array and both times are raw strings, so splitting the days
 * and parsing the times falls to callers.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 共享车位的共享时段；share_type 1 单次，2 重复
 */
public class ShortShareInfoModel {

    private String share_type;
    private String share_day_array;
    private String start_time;
    private String end_time;

    public String getShare_type() {
        return share_type;
    }

    public String getShare_day_array() {
        return share_day_array;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
