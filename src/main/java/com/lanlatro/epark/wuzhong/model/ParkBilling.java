/*
 * Holds one parking tariff as parallel day (d_) and night (n_) groups. Each group has a type,
 * begin and end times, a once value, a limit, and four tiers of price, unit time and cycle time.
 * index_id, cartype, freetime and t_limit apply to the whole tariff. Only the four begin and end
 * times have setters, so every other value is read-only through this class.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 停车场收费标准：d_ 白天，n_ 夜间；时间为 HHmm
 */
public class ParkBilling {

    private int index_id;
    private int cartype;
    private int freetime;
    private float t_limit;
    private int d_type;
    /**
     * Times are strings so leading zeros survive: "0730" held as an int would become 730 and lose
     * its width.
     */
    private String d_begin;
    private String d_end;
    /**
     * Prices and limits are floats, so decimal money is approximate; 0.1f is stored as about
     * 0.100000001, and sums can drift.
     */
    private float d_once;
    private float d_limit;
    /**
     * Tiers 1 to 4 are separate fields, not an array, so code that walks them must name each one,
     * and a fifth tier would need new fields and getters.
     */
    private float d_price1;
    private float d_price2;
    private float d_price3;
    private float d_price4;
    /**
     * Unit and cycle times are ints with no setters, so a missing value reads as 0, and any
     * division by one of them needs a guard.
     */
    private int d_unittime1;
    private int d_unittime2;
    private int d_unittime3;
    private int d_unittime4;
    private int d_cycletime1;
    private int d_cycletime2;
    private int d_cycletime3;
    private int d_cycletime4;
    /**
     * The n_ group mirrors the d_ group field for field, so a change to one group's shape belongs
     * in both.
     */
    private int n_type;
    private String n_begin;
    private String n_end;
    private float n_once;
    private float n_limit;
    private float n_price1;
    private float n_price2;
    private float n_price3;
    private float n_price4;
    private int n_unittime1;
    private int n_unittime2;
    private int n_unittime3;
    private int n_unittime4;
    private int n_cycletime1;
    private int n_cycletime2;
    private int n_cycletime3;
    private int n_cycletime4;

    public int getIndex_id() {
        return index_id;
    }

    public int getCartype() {
        return cartype;
    }

    public int getFreetime() {
        return freetime;
    }

    public float getT_limit() {
        return t_limit;
    }

    public int getD_type() {
        return d_type;
    }

    public String getD_begin() {
        return d_begin;
    }

    public void setD_begin(String d_begin) {
        this.d_begin = d_begin;
    }

    public String getD_end() {
        return d_end;
    }

    public void setD_end(String d_end) {
        this.d_end = d_end;
    }

    public float getD_once() {
        return d_once;
    }

    public float getD_limit() {
        return d_limit;
    }

    public float getD_price1() {
        return d_price1;
    }

    public float getD_price2() {
        return d_price2;
    }

    public float getD_price3() {
        return d_price3;
    }

    public float getD_price4() {
        return d_price4;
    }

    public int getD_unittime1() {
        return d_unittime1;
    }

    public int getD_unittime2() {
        return d_unittime2;
    }

    public int getD_unittime3() {
        return d_unittime3;
    }

    public int getD_unittime4() {
        return d_unittime4;
    }

    public int getD_cycletime1() {
        return d_cycletime1;
    }

    public int getD_cycletime2() {
        return d_cycletime2;
    }

    public int getD_cycletime3() {
        return d_cycletime3;
    }

    public int getD_cycletime4() {
        return d_cycletime4;
    }

    public int getN_type() {
        return n_type;
    }

    public String getN_begin() {
        return n_begin;
    }

    public void setN_begin(String n_begin) {
        this.n_begin = n_begin;
    }

    public String getN_end() {
        return n_end;
    }

    public void setN_end(String n_end) {
        this.n_end = n_end;
    }

    public float getN_once() {
        return n_once;
    }

    public float getN_limit() {
        return n_limit;
    }

    public float getN_price1() {
        return n_price1;
    }

    public float getN_price2() {
        return n_price2;
    }

    public float getN_price3() {
        return n_price3;
    }

    public float getN_price4() {
        return n_price4;
    }

    public int getN_unittime1() {
        return n_unittime1;
    }

    public int getN_unittime2() {
        return n_unittime2;
    }

    public int getN_unittime3() {
        return n_unittime3;
    }

    public int getN_unittime4() {
        return n_unittime4;
    }

    public int getN_cycletime1() {
        return n_cycletime1;
    }

    public int getN_cycletime2() {
        return n_cycletime2;
    }

    public int getN_cycletime3() {
        return n_cycletime3;
    }

    public int getN_cycletime4() {
        return n_cycletime4;
    }
}
