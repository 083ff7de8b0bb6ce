/*
 * Reuses all of CouponsAdapter's binding and only swaps in a different row layout through the
 * protected constructor.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.adapter;

import com.lanlatro.epark.wuzhong.R;

/**
 * 我的电子优惠券（按状态分页）：与 CouponsAdapter 相同的内容，条目为优惠券外形（CouponView）
 */
public class CouponsAdapter1 extends CouponsAdapter {

    public CouponsAdapter1() {
        super(R.layout.item_xy_coupon1);
    }
}
