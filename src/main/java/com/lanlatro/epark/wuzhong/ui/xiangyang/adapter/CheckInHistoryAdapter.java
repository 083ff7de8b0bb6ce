/*
 * Binds visitor check-in records to list rows. Each recycled row reuses a ViewHolder kept in the
 * view's tag, so the five text views are looked up only when a row is first inflated. Every bind
 * rewrites all five fields.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.SuperBaseAdapter;
import com.lanlatro.epark.wuzhong.model.CheckInHistory;

/**
 * 访客登记记录：车牌、停车场、来访日期、电话、备注
 */
public class CheckInHistoryAdapter extends SuperBaseAdapter<CheckInHistory> {

    @Override
    protected View obtainView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkin_history, parent, false);
            holder = new ViewHolder();
            holder.carId = (TextView) convertView.findViewById(R.id.car_id);
            holder.parkName = (TextView) convertView.findViewById(R.id.park_name);
            holder.time = (TextView) convertView.findViewById(R.id.visit_time);
            holder.mobile = (TextView) convertView.findViewById(R.id.mobile);
            holder.remarks = (TextView) convertView.findViewById(R.id.remarks);
            // The else branch reads this tag back, so any view passed back to this adapter must
            // have been created here or the cast fails.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CheckInHistory model = (CheckInHistory) getItem(position);
        holder.carId.setText(model.getCarId());
        holder.parkName.setText(model.getParkName());
        holder.time.setText(model.getVisitTime());
        holder.mobile.setText(model.getMobile());
        holder.remarks.setText(model.getRemarks());
        // Visibility is set in both directions because a recycled row may still be hidden from an
        // earlier record that had no remarks.
        holder.remarks.setVisibility(TextUtils.isEmpty(model.getRemarks()) ? View.GONE : View.VISIBLE);
        return convertView;
    }

    private class ViewHolder {
        TextView carId, parkName, time, mobile, remarks;
    }
}
