/*
 * Contract a wheel view uses to learn how many items it has and to get a view for each.
 */
package com.lanlatro.epark.wuzhong.widget.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮的数据源
 */
public interface WheelViewAdapter {

    int getItemsCount();

    /** 返回第 index 项的视图，convertView 可为 null */
    View getItem(int index, View convertView, ViewGroup parent);
}
