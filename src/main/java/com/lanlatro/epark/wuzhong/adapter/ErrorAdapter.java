/*
 * Lists five fixed error-type labels, one TextView row each inflated from error_item. Each row's
 * holder is cached in the view tag and reused when the view is recycled.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;

import java.util.ArrayList;

/**
 * 错误类型适配器
 */
public class ErrorAdapter extends BaseAdapter {
    /**
     * Static and filled once at class load by the block below, so every adapter instance shares
     * it. The position indexes straight into it, and getItemId returns that same position.
     */
    private static final ArrayList<String> errors = new ArrayList<>();

    static {
        errors.add("入场时间不对");
        errors.add("出场时间不对");
        errors.add("收费金额不准确");
        errors.add("重复扣费");
        errors.add("其它错误");
    }

    @Override
    public int getCount() {
        return errors.size();
    }

    @Override
    public String getItem(int i) {
        return errors.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            convertView = inflater.inflate(R.layout.error_item, viewGroup, false);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.tv_error);
            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();
        holder.textView.setText(errors.get(position));
        return convertView;
    }

    private class ViewHolder {
        TextView textView;
    }
}
