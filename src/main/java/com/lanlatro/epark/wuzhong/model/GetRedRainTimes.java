/*
 * Mutable per-user, per-day counter row: cust_id and date identify it, and times holds the count.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 某用户某天抢红包雨的次数（本地数据库）
 */
public class GetRedRainTimes {

    /**
     * date is an int, so whatever day encoding the table uses must fit in an int.
     */
    private int date;
    private String cust_id;
    private int times;

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public String getCust_id() {
        return cust_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
