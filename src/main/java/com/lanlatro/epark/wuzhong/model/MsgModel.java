/*
 * One message's name, detail and photo path, plus a Bitmap slot that starts null and is filled
 * through setPhotoBit once the image is available.
 */
package com.lanlatro.epark.wuzhong.model;

import android.graphics.Bitmap;

/**
 * 消息中心的一条消息，图片下载后缓存在 photoBit
 */
public class MsgModel {

    private String msgName;
    private String msgDetail;
    private String photoPath;
    /**
     * The Bitmap lives as long as this object, so holding many messages keeps their images in
     * memory.
     */
    private Bitmap photoBit;

    public String getMsgName() {
        return msgName;
    }

    public String getMsgDetail() {
        return msgDetail;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public Bitmap getPhotoBit() {
        return photoBit;
    }

    public void setPhotoBit(Bitmap photoBit) {
        this.photoBit = photoBit;
    }
}
