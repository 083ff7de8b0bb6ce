/*
 * Holds one date_time String, kept as set, in whatever format the caller supplied.
 */
package com.lanlatro.epark.wuzhong.model;

public class ServerCurrentTime {
    private String date_time;

    public ServerCurrentTime() {
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }
}
