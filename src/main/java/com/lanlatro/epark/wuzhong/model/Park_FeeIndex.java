/*
 * Read-only fee index; its three ints have no setters and read 0 unless filled through field
 * access.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 收费标准索引：gracetime 宽限时间，cycle 计费周期
 */
public class Park_FeeIndex {

    private int id;
    private int gracetime;
    private int cycle;

    public int getId() {
        return id;
    }

    public int getGracetime() {
        return gracetime;
    }

    public int getCycle() {
        return cycle;
    }
}
