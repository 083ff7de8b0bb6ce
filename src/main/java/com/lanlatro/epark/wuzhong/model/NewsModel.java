/*
 * Read-only news item; inputtime is a long, though its time unit is not fixed here.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 资讯
 */
public class NewsModel {

    private String id;
    private String title;
    private long inputtime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getInputtime() {
        return inputtime;
    }
}
