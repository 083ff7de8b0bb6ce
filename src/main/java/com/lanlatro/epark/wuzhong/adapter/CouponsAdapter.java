/*
 * Shows each coupon as one list row with its value after a ¥ sign. The coupons_item2 layout is
 * inflated only when no view is recycled, and its TextView is cached in a ViewHolder stored as the
 * view's tag. The item comes from SuperBaseAdapter's getItem.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.CouponsModel;

public class CouponsAdapter extends SuperBaseAdapter {
    @Override
    protected View obtainView(final int position, View itemView, ViewGroup parent) {
        ViewHolder holder = null;
        if (itemView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            itemView = inflater.inflate(R.layout.coupons_item2, parent, false);
            holder = new ViewHolder();
            holder.coupons_value = (TextView) itemView.findViewById(R.id.coupons_value);
            itemView.setTag(holder);
        }
        // The holder is read back from the tag for fresh and recycled views alike, so the null set
        // above is always replaced before use.
        holder = (ViewHolder) itemView.getTag();
        CouponsModel itemModel = (CouponsModel) getItem(position);
        if (itemModel != null) {
            holder.coupons_value.setText("¥" + itemModel.getCoupons_value());
        }
        return itemView;
    }

    private class ViewHolder {
        private TextView coupons_value;
    }
}
