/*
 * Read-only shared-seat offer in a park; all six fields are Strings with only getters.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 停车场内可预约的共享车位；share_type 1 单次
 */
public class Result83601047 {

    private String seat_share_code;
    private String share_type;
    private String start_time;
    private String end_time;
    private String seat_desc;
    private String url1;

    public String getSeat_share_code() {
        return seat_share_code;
    }

    /**
     * share_type is text, so test it as "1".equals(getShare_type()), which also handles null
     * without throwing.
     */
    public String getShare_type() {
        return share_type;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getSeat_desc() {
        return seat_desc;
    }

    public String getUrl1() {
        return url1;
    }
}
