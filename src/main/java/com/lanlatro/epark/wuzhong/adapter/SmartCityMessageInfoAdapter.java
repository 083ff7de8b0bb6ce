/*
 * Lists community phone entries as "name: number" rows and shows a tag view only for entries whose
 * top value is above zero. It uses SuperBaseAdapter's inherited `datas` list and extends that
 * class's ViewHolder with the tag view.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.CommunityPhone;

/**
 * 智慧小区-消息中心适配器
 */
public class SmartCityMessageInfoAdapter extends SuperBaseAdapter<CommunityPhone> {

    @Override
    protected View obtainView(int position, View convertView, ViewGroup parent) {
        final PhoneViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.smart_city_item_phone, parent ,false);
            holder = new PhoneViewHolder();
            holder.desc = convertView.findViewById(R.id.content);
            holder.tag = convertView.findViewById(R.id.tag);
            convertView.setTag(holder);
        } else {
            holder = (PhoneViewHolder) convertView.getTag();
        }
        CommunityPhone phone = datas.get(position);
        // For a null entry, the text is left as it was; the visibility check below still hides the
        // tag.
        if (phone != null) {
            holder.desc.setText(phone.getPhone_name() + ": " + phone.getPhone());
        }
        // Visibility is set in both branches so a recycled row does not keep the tag of an earlier
        // entry with top above zero.
        if (phone != null && phone.getTop() > 0) {
            holder.tag.setVisibility(View.VISIBLE);
        } else {
            holder.tag.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class PhoneViewHolder extends SuperBaseAdapter<CommunityPhone>.ViewHolder {
        private TextView tag;

    }
}
