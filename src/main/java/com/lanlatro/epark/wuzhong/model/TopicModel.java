/*
 * Read-only topic or advert: title, content, link, a special marker, a photo key and yun_name, all
 * Strings with only getters, so any of them may be null.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 专题/广告
 */
public class TopicModel {

    private String title;
    private String content;
    private String url;
    private String special;
    private String photokey;
    private String yun_name;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getSpecial() {
        return special;
    }

    public String getPhotokey() {
        return photokey;
    }

    public String getYun_name() {
        return yun_name;
    }
}
