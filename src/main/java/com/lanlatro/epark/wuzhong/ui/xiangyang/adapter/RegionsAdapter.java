/*
 * Lists selectable regions (SelectLocationModel) by name, reusing the selected_car_item row layout
 * and its child text view. Rows are recycled through a ViewHolder stored in the view tag.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.SuperBaseAdapter;
import com.lanlatro.epark.wuzhong.model.SelectLocationModel;

/**
 * Description：地市选择
 */
public class RegionsAdapter extends SuperBaseAdapter {

    @Override
    protected View obtainView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.selected_car_item, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.child);

            convertView.setTag(holder);
        }
        // Both fresh and recycled rows get their holder back from the tag here.
        holder = (ViewHolder) convertView.getTag();
        SelectLocationModel model = (SelectLocationModel) getItem(position);
        holder.name.setText(model.getName());
        return convertView;
    }

    private class ViewHolder {
        private TextView name;
    }
}
