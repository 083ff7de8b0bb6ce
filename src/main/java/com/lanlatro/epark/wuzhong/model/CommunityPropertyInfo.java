/*
 * Read-only property info: a name and a creation time held as an unparsed string.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 社区物业信息
 */
public class CommunityPropertyInfo {

    private String name;
    private String create_time;

    public String getName() {
        return name;
    }

    public String getCreate_time() {
        return create_time;
    }
}
