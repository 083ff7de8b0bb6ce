/*
 * Read-only system message with id, type, content and time, all strings; messagetype is not
 * interpreted here, so callers decide per type.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 系统消息
 */
public class MessageModel {

    private String id;
    private String messagetype;
    private String content;
    private String addtime;

    public String getId() {
        return id;
    }

    public String getMessagetype() {
        return messagetype;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }
}
