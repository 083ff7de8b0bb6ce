/*
 * Mutable, serializable card record; most fields can be set, so a caller can build one for a
 * purchase or renewal and pass it between screens.
 */
package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;

/**
 * 月卡信息；tag 1 购买，2 续费
 */
public class MemberCardModel implements Serializable {

    private String car_id;
    private String car_type;
    /**
     * car_state and full_name have getters but no setters, so this class's methods never change
     * them.
     */
    private String car_state;
    private String card_type;
    private String fees_roleid;
    private String full_name;
    /**
     * park_name has a setter but no getter, so it can be written but not read back through this
     * class.
     */
    private String park_name;
    /**
     * month_value stays text; combining it with the int buy_num means parsing it first.
     */
    private String month_value;
    private String start_date;
    private String end_date;
    /**
     * buy_num and tag are ints defaulting to 0; a tag of 0 is neither action listed above, so an
     * unset tag stays distinguishable.
     */
    private int buy_num;
    private int tag;

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getCar_state() {
        return car_state;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getFees_roleid() {
        return fees_roleid;
    }

    public void setFees_roleid(String fees_roleid) {
        this.fees_roleid = fees_roleid;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setPark_name(String park_name) {
        this.park_name = park_name;
    }

    public String getMonth_value() {
        return month_value;
    }

    public void setMonth_value(String month_value) {
        this.month_value = month_value;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
