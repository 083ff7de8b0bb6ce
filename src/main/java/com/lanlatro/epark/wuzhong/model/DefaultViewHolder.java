/*
 * Extends BaseViewHolder with public view fields that callers assign and read directly. Nothing
 * here sets them, and tvParkInfo is a LinearLayout.
 */
package com.lanlatro.epark.wuzhong.model;

import android.widget.LinearLayout;
import android.widget.TextView;

public class DefaultViewHolder extends BaseViewHolder {
    public TextView tvTips;
    public LinearLayout tvParkInfo;
    public TextView tvEntryRecordEntryTime;// 入场时间
    public TextView tvMoneyShould;// 金额
    public TextView chargeDetail;// 收费规则
    public TextView tvIntoTime;// 入场时间
    public TextView balance;// 余额
}
