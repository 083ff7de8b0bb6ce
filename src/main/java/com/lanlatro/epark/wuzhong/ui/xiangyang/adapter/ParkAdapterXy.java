/*
 * Binds ParkModel items to rows of the list_park_xy layout for a list of public car parks, showing
 * each park's name, distance and seat counts. SuperBaseAdapter supplies the items through getItem
 * and calls obtainView for each row. A ViewHolder cached in the row's tag saves repeated
 * findViewById calls when rows are recycled.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.SuperBaseAdapter;
import com.lanlatro.epark.wuzhong.model.ParkModel;

/**
 * Description：公共停车场适配器
 */
public class ParkAdapterXy extends SuperBaseAdapter {


    @Override
    protected View obtainView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_park_xy, parent, false);
            holder.txtName = (TextView) convertView.findViewById(R.id.txtName);
            holder.mSeatInfo = (TextView) convertView.findViewById(R.id.txtParkSeatInfo);
            holder.txtDistance = (TextView) convertView.findViewById(R.id.txtDistance);

            convertView.setTag(holder);
        }
        // Both fresh and recycled rows get their holder back from the tag here, so a recycled row
        // must have been built by this same method.
        holder = (ViewHolder) convertView.getTag();

        ParkModel model = (ParkModel) getItem(position);
        holder.txtName.setText(model.getName());
        // The distance is used as the model gives it, in metres. For example, 350 is shown as
        // 距我350米.
        holder.txtDistance.setText("距我"+model.getDistance()+"米");
        holder.mSeatInfo.setText(Html.fromHtml("总车位:<font color=\"#007ac8\">" + model.getCapacity_num() + "个</font> 剩余车位:<font color=\"#007ac8\">" + model.getFree_num() + "个"));

        return convertView;
    }

    private class ViewHolder {
        TextView txtName;     // 停车场名称
        TextView mSeatInfo;   // 停车位信息
        TextView txtDistance ;
    }

}
