/*
 * Describes one valet parker, with text fields reachable only through getters and one mutable
 * Bitmap slot that callers fill once the photo is loaded.
 */
package com.lanlatro.epark.wuzhong.model;

import android.graphics.Bitmap;

/**
 * 代泊员信息，照片下载后缓存在 photoBit
 */
public class ValetParkingParkerInfoModel {

    private String parkerName;
    private String idCode;
    private String drivingYears;
    private String orderNum;
    private String cellPhone;
    private String photoKey;
    /**
     * This is the only settable field; it stays null until a caller stores the decoded photo, so
     * readers must check for null before drawing it.
     */
    private Bitmap photoBit;

    public String getParkerName() {
        return parkerName;
    }

    public String getIdCode() {
        return idCode;
    }

    public String getDrivingYears() {
        return drivingYears;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public String getPhotoKey() {
        return photoKey;
    }

    public Bitmap getPhotoBit() {
        return photoBit;
    }

    public void setPhotoBit(Bitmap photoBit) {
        this.photoBit = photoBit;
    }
}
