/*
 * Shows license-plate strings with at most one checked row, chosen by selectPosition. setData and
 * setSelectPosition only store their values, so the caller must call notifyDataSetChanged for the
 * list to redraw. setData must run before the list first asks for its count, because getCount and
 * getView read the list directly.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;

import java.util.List;

public class ListViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> licensePlates;
    /**
     * The index of the single checked row. It starts at 0, so the first plate is checked by
     * default, and any index outside the list leaves every row unchecked.
     */
    private int selectPosition = 0;

    public ListViewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<String> data) {
        this.licensePlates = data;
    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;
    }

    public int getSelectPosition() {
        return this.selectPosition;
    }

    @Override
    public int getCount() {
        return licensePlates.size();
    }

    @Override
    public Object getItem(int position) {
        return licensePlates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflates with a null parent, so the view is built without attaching it to the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listview_item, null);
            holder = new ViewHolder();

            holder.tvLicensePlate = (TextView) convertView.findViewById(R.id.tv_list_item);
            holder.cbSelect = (CheckBox) convertView.findViewById(R.id.cb_list_item);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvLicensePlate.setText(licensePlates.get(position));

        // The checkbox is set explicitly on every bind because a recycled view still carries the
        // previous row's state.
        if (selectPosition == position) {
            holder.cbSelect.setChecked(true);
        } else {
            holder.cbSelect.setChecked(false);
        }
        return convertView;
    }

    static class ViewHolder {
        private TextView tvLicensePlate;
        private CheckBox cbSelect;
    }
}
