/*
 * One community phone entry with a name, a number and an int top value that defaults to 0 when
 * absent.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 社区常用电话
 */
public class CommunityPhone {

    private String phone_name;
    private String phone;
    private int top;

    public String getPhone_name() {
        return phone_name;
    }

    public String getPhone() {
        return phone;
    }

    public int getTop() {
        return top;
    }
}
