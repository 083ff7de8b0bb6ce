/*
 * Holds the row views shared by holders such as AlreadyViewHolder: a rounded park image plus text
 * views for park name, plate and coupon.
 */
package com.lanlatro.epark.wuzhong.model;

import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;

public class BaseViewHolder {

    public SelectableRoundedImageView parkImg;
    public TextView tvEntryRecordParkName;
    public TextView tvEntryRecordCarno;
    public TextView tvEntryRecordCoupon;
}
