/*
 * Shows past parking records (ParkHistoryModel) in parking_his_item rows: car park name, plate
 * number, formatted duration and charged amount. Rows are recycled through a ViewHolder stored as
 * the view tag.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.SuperBaseAdapter;
import com.lanlatro.epark.wuzhong.model.ParkHistoryModel;
import com.lanlatro.epark.wuzhong.tool.Utils;

public class ParkingHistoryAdapter extends SuperBaseAdapter {

    @Override
    protected View obtainView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.parking_his_item, parent, false);
            holder = new ViewHolder();
            holder.parkName = (TextView) convertView.findViewById(R.id.park_name);
            holder.carno = (TextView) convertView.findViewById(R.id.park_carno);
            holder.parkTime = (TextView) convertView.findViewById(R.id.park_time);
            holder.money = (TextView) convertView.findViewById(R.id.money);

            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();

        ParkHistoryModel model = (ParkHistoryModel) getItem(position);
        holder.parkName.setText(model.getParkname());
        holder.carno.setText("车牌: "+model.getCar_id());
        // The parking duration goes through Utils.formatTime before display, prefixed with 时长.
        holder.parkTime.setText("时长: "+ Utils.formatTime(model.getParktime()));
        // The amount is shown as the model returns it, with 元 appended; no rounding or number
        // formatting happens here.
        holder.money.setText(model.getChargeamt()+"元");

        return convertView;
    }


    private class ViewHolder {
        private TextView parkName;
        private TextView carno;
        private TextView parkTime;
        private TextView money;
    }


}
