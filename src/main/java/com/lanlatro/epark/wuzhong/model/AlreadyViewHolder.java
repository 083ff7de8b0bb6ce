/*
 * Holds a list row's extra views on top of the park image, name, plate and coupon views from
 * BaseViewHolder; the public fields are filled and read by whatever code inflates the row.
 */
package com.lanlatro.epark.wuzhong.model;

import android.widget.LinearLayout;
import android.widget.TextView;

public class AlreadyViewHolder extends BaseViewHolder {
    public TextView can_not_parking_btn;

    public LinearLayout tvParkInfo;
    public TextView tvMoneyShould;
    public TextView tvIntoTime;

    public LinearLayout moneyDetail;
    public TextView tvEntryRecordEntryTime;
    public TextView overtimeTips;
    public TextView go_time;
    public TextView already_tips;



    public TextView chargeDetail;
    public TextView balance;
    public TextView look_btn;

    public TextView tvTips;


    public TextView order_park_code;
}
