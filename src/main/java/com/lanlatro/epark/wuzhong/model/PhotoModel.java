/*
 * Wraps one public photo path string, which toString prints for logging.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 图片model类
 *
 */
public class PhotoModel {
    public String photoPath;

    @Override
    public String toString() {
        return "Photo [photoPath=" + photoPath + "]";
    }

}
