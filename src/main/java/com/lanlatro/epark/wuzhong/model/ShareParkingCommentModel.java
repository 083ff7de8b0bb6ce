/*
 * Read-only comment record: the commenter's mobile, the text, and the comment time as an unparsed
 * string.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 车位出租评论
 */
public class ShareParkingCommentModel {

    private String mobile;
    private String content;
    private String comment_time;

    public String getMobile() {
        return mobile;
    }

    public String getContent() {
        return content;
    }

    public String getComment_time() {
        return comment_time;
    }
}
