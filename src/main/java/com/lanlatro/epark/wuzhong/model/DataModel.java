/*
 * Payload part of BaseModel, holding either a typed records list for paged results or one of three
 * string values; fields a reply lacks stay null.
 */
package com.lanlatro.epark.wuzhong.model;

import java.util.List;

/**
 * BaseModel 中的 data：分页列表 records，或上传地址、正文、收费图片地址
 */
public class DataModel<T> {

    private List<T> records;
    private String url;
    private String content;
    private String phoneUrl;

    public List<T> getRecords() {
        return records;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getPhoneUrl() {
        return phoneUrl;
    }
}
