/*
 * Binds the inherited drawer to the coupon page by passing the content container and the radio
 * button that opens it.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.app.Activity;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.ShortShareLabelMultiDrawer;

/**
 * 钱包优惠券页的状态下拉列表（全部、未使用、已使用、已过期）：挂在 couponContent 上，
 * 由 coupon_radio_state 打开；选中一项回调 onStateChange(false, 文字)，点背景回调 onStateChange(true, null)
 */
public class CouponMultiDrawer extends ShortShareLabelMultiDrawer {

    public CouponMultiDrawer(Activity activity) {
        super(activity, R.id.couponContent, R.id.coupon_radio_state);
    }
}
