/*
 * Lists community property entries, each showing its name and, when the creation time is exactly
 * eight characters long, that time formatted by Tool.getTradeDateyymmdd1. The data list `datas`
 * and the holder's `desc` field are inherited from SuperBaseAdapter, and this class fills in its
 * obtainView hook.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.CommunityPropertyInfo;
import com.lanlatro.epark.wuzhong.tool.Tool;

/**
 * 智慧小区-小区信息适配器
 */
public class SmartCityMessageAdapter extends SuperBaseAdapter<CommunityPropertyInfo> {
    @Override
    protected View obtainView(int position, View convertView, ViewGroup parent) {
        final TimeViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.smart_city_item, parent ,false);
            holder = new TimeViewHolder();
            holder.desc = convertView.findViewById(R.id.content);
            holder.time = convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        } else {
            holder = (TimeViewHolder) convertView.getTag();
        }
        holder.desc.setText(datas.get(position).getName());
        // The time view is made visible on every bind, whether or not a time is written below.
        holder.time.setVisibility(View.VISIBLE);
        String timestamp = datas.get(position).getCreate_time();
        // Only an eight-character timestamp is formatted. For any other value, including null or
        // empty, the time text is not set here.
        if (!TextUtils.isEmpty(timestamp) && timestamp.length() == 8) {
            holder.time.setText(Tool.getTradeDateyymmdd1(timestamp));
        }
        return convertView;
    }

    /**
     * Adds the time view to the base holder, which already carries desc.
     */
    private class TimeViewHolder extends SuperBaseAdapter<CommunityPropertyInfo>.ViewHolder {
        private TextView time;
    }

}
