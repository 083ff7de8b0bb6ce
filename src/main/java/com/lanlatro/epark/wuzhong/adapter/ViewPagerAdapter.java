/*
 * Pager adapter whose pages are ready-made views; all paging behaviour comes from MyPagerAdapter.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.view.View;

import java.util.List;

/**
 * 固定页面的 ViewPager 适配器：每页是一个已经建好的 View
 */
public class ViewPagerAdapter extends MyPagerAdapter {

    public ViewPagerAdapter(List<View> views) {
        super(views);
    }
}
