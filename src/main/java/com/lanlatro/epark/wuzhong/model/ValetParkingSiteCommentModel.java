/*
 * Read-only holder for one site comment: its id, car details, time, text and photo key.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 代泊站点评论
 */
public class ValetParkingSiteCommentModel {

    private String id;
    private String carId;
    private String carBrand;
    private String commentTime;
    private String content;
    private String photoKey;

    public String getId() {
        return id;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getContent() {
        return content;
    }

    public String getPhotoKey() {
        return photoKey;
    }
}
