/*
 * Holds one promotion item: text fields, a photo path, an in-memory Bitmap, a date string and a
 * latitude/longitude pair, all set and read through plain accessors. Its natural ordering, used by
 * Collections.sort or sorted collections, puts newer dates first by reading the date string as a
 * number.
 */
package com.lanlatro.epark.wuzhong.model;

import android.graphics.Bitmap;

/**
 * 推广部model类
 */
public class PromotionSubject implements Comparable<PromotionSubject> {
    private String ptId;//主键【String】
    private String ptTitle;//标题【String】
    private String ptContent;//内容【String】
    private String ptStatus;//状态【String】
    private String photoPath;//图片【String】
    private String ptUrl;//路径【String】
    private String ptSpecial;
    private String date;//日期【String】
    /**
     * Holds a decoded image in memory alongside photoPath; it stays null until a caller sets it.
     */
    private Bitmap photoBit;//本地图片
    private String ptIsfree;
    /**
     * Both coordinates default to 0.0 until set.
     */
    private double ptLat;
    private double ptLng;

    public String getPtId() {
        return ptId;
    }

    public void setPtId(String ptId) {
        this.ptId = ptId;
    }

    public String getPtTitle() {
        return ptTitle;
    }

    public void setPtTitle(String ptTitle) {
        this.ptTitle = ptTitle;
    }

    public String getPtContent() {
        return ptContent;
    }

    public void setPtContent(String ptContent) {
        this.ptContent = ptContent;
    }

    public String getPtStatus() {
        return ptStatus;
    }

    public void setPtStatus(String ptStatus) {
        this.ptStatus = ptStatus;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPtUrl() {
        return ptUrl;
    }

    public void setPtUrl(String ptUrl) {
        this.ptUrl = ptUrl;
    }

    public String getPtSpecial() {
        return ptSpecial;
    }

    public void setPtSpecial(String ptSpecial) {
        this.ptSpecial = ptSpecial;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Bitmap getPhotoBit() {
        return photoBit;
    }

    public void setPhotoBit(Bitmap photoBit) {
        this.photoBit = photoBit;
    }

    public String getPtIsfree() {
        return ptIsfree;
    }

    public void setPtIsfree(String ptIsfree) {
        this.ptIsfree = ptIsfree;
    }

    public double getPtLat() {
        return ptLat;
    }

    public void setPtLat(double ptLat) {
        this.ptLat = ptLat;
    }

    public double getPtLng() {
        return ptLng;
    }

    public void setPtLng(double ptLng) {
        this.ptLng = ptLng;
    }

    // 按日期降序排列
    @Override
    public int compareTo(PromotionSubject another) {
        // Both dates must be plain digit strings, because Long.parseLong throws
        // NumberFormatException on null or on text like 2020-01-01. With this.date 20 and another
        // 30, Long.compare(30, 20) is positive, so this item sorts after the later one.
        return Long.compare(Long.parseLong(another.getDate()), Long.parseLong(this.date));
    }

}
