/*
 * Adds text views for address, times, seat number and three buttons to BaseViewHolder; each stays
 * null until the row-binding code assigns it.
 */
package com.lanlatro.epark.wuzhong.model;

import android.widget.TextView;

/**
 * 预约成功（订单状态 31）的入场记录行
 */
public class OrderViewHolder extends BaseViewHolder {
    public TextView parkAddress;
    public TextView retentionTime;// 车位保留时间
    public TextView order_park_code;// 车位号
    public TextView go_time;// 离场时间
    public TextView look_btn;
    public TextView goto_btn;
    public TextView cancel_btn;
}
