/*
 * Serializable description of one coupon, with two identifiers, a name, a numeric type and a
 * value, plus accessors and a toString.
 */
package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;

public class BestCoupon implements Serializable {

    /**
     * couponcode and couponsinfo_id are separate identifiers; both are stored, and neither is
     * derived from the other here.
     */
    private String couponcode;
    private String couponsinfo_id;
    private String coupons_name;
    /**
     * Type is a bare int whose values are not defined in this class.
     */
    private int coupons_type;
    /**
     * Float, so decimal coupon amounts are held approximately.
     */
    private float coupons_value;

    public String getCouponcode() {
        return couponcode;
    }

    public void setCouponcode(String couponcode) {
        this.couponcode = couponcode;
    }

    public String getCouponsinfo_id() {
        return couponsinfo_id;
    }

    public void setCouponsinfo_id(String couponsinfo_id) {
        this.couponsinfo_id = couponsinfo_id;
    }

    public String getCoupons_name() {
        return coupons_name;
    }

    public void setCoupons_name(String coupons_name) {
        this.coupons_name = coupons_name;
    }

    public int getCoupons_type() {
        return coupons_type;
    }

    public void setCoupons_type(int coupons_type) {
        this.coupons_type = coupons_type;
    }

    public float getCoupons_value() {
        return coupons_value;
    }

    public void setCoupons_value(float coupons_value) {
        this.coupons_value = coupons_value;
    }

    /**
     * Lists all five fields for logging.
     */
    @Override
    public String toString() {
        return "BestCoupon{" +
                "couponcode='" + couponcode + '\'' +
                ", couponsinfo_id='" + couponsinfo_id + '\'' +
                ", coupons_name='" + coupons_name + '\'' +
                ", coupons_type=" + coupons_type +
                ", coupons_value=" + coupons_value +
                '}';
    }
}
