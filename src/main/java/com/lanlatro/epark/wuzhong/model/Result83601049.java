/*
 * Read-only holder of one URL, set only through field access.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 停车场平面图
 */
public class Result83601049 {

    private String url;

    public String getUrl() {
        return url;
    }
}
