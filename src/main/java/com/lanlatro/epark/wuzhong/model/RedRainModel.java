/*
 * Read-only coupon result; coupons_value is text, so parse it before any arithmetic.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 红包雨抢到的优惠券
 */
public class RedRainModel {

    private String coupon_code;
    private String coupons_value;

    public String getCoupon_code() {
        return coupon_code;
    }

    public String getCoupons_value() {
        return coupons_value;
    }
}
