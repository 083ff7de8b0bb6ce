/*
 * Read-only topic record; splitting channels on commas and matching names is up to callers.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 推广专题：channels 为逗号分隔的渠道名
 */
public class PromotingTopicModel {

    private String channels;
    private String url;

    public String getChannels() {
        return channels;
    }

    public String getUrl() {
        return url;
    }
}
