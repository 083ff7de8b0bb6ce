/*
 * One nearby shop entry filled through setters: ids, title, link, add time, text, coordinates and
 * score. Only the title, photo path, cached bitmap and score can be read back; the other values
 * are written and kept on the object.
 */
package com.lanlatro.epark.wuzhong.model;

import android.graphics.Bitmap;

/**
 * 周边商铺，图片下载后缓存在 photoBit
 */
public class StorefrontModel {

    private String psId;
    private String psPtid;
    private String psTitle;
    private String psUrl;
    private String psAddtime;
    private String content;
    private String photoPath;
    /**
     * photoBit is an android.graphics.Bitmap reference shared with whoever set it; getPhotoBit
     * returns null until setPhotoBit is called, so check for null and use photoPath meanwhile.
     */
    private Bitmap photoBit;
    private int score;
    private double lat;
    private double lng;

    public void setPsId(String psId) {
        this.psId = psId;
    }

    public void setPsPtid(String psPtid) {
        this.psPtid = psPtid;
    }

    public String getPsTitle() {
        return psTitle;
    }

    public void setPsTitle(String psTitle) {
        this.psTitle = psTitle;
    }

    public void setPsUrl(String psUrl) {
        this.psUrl = psUrl;
    }

    public void setPsAddtime(String psAddtime) {
        this.psAddtime = psAddtime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public Bitmap getPhotoBit() {
        return photoBit;
    }

    public void setPhotoBit(Bitmap photoBit) {
        this.photoBit = photoBit;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
