/*
 * Holds the fields a web page passes to the app through JavaScript. Gson fills the private fields
 * by name, so each field name must match its JSON key, and a key missing from the JSON leaves its
 * field null.
 */
package com.lanlatro.epark.wuzhong.js;

/**
 * 网页通过 JS 传给应用的参数（Gson 解析）
 */
public class JSParam {
    private String url;
    private String phone;
    private String data;
    private String title;
    private String version;

    public String getUrl() {
        return url;
    }

    public String getPhone() {
        return phone;
    }

    public String getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getVersion() {
        return version;
    }
}
