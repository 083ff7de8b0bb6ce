/*
 * Shows report history from ReportModel items in reporot_his_item rows: report description, car
 * park name, submission time and plate. Rows are recycled through a ViewHolder kept in the view
 * tag.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.SuperBaseAdapter;
import com.lanlatro.epark.wuzhong.model.ReportModel;

public class ReportAdapter extends SuperBaseAdapter {

    @Override
    protected View obtainView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.reporot_his_item, parent, false);
            holder = new ViewHolder();
            holder.type = (TextView) convertView.findViewById(R.id.report_style);
            holder.address = (TextView) convertView.findViewById(R.id.report_address);
            holder.time = (TextView) convertView.findViewById(R.id.report_time);
            holder.car_id = (TextView)convertView.findViewById(R.id.car_id);

            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();

        ReportModel model = (ReportModel) getItem(position);
        holder.type.setText(model.getDesc());
        holder.address.setText(model.getParkName());
        // The time string must be non-null. Everything from the first dot onward is cut, so
        // 10:11:12.345 becomes 10:11:12, and a string with no dot is shown unchanged.
        String time = model.getAddTime();
        // 去掉毫秒部分
        int dotIndex = time.indexOf(".");
        if (dotIndex >= 0) {
            time = time.substring(0, dotIndex);
        }
        holder.time.setText(time);
        holder.car_id.setText(model.getCarId());

        return convertView;
    }


    private class ViewHolder {
        private TextView type;
        private TextView address;
        private TextView time;
        private TextView car_id;
    }

}
