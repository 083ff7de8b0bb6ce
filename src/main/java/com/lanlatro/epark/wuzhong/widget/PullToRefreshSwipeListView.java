/*
 * Plugs SwipeMenuListView into the pull-to-refresh base as its refreshable view, constructed with
 * the same attributes.
 */
package com.lanlatro.epark.wuzhong.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

/**
 * 可下拉刷新的 SwipeMenuListView
 */
public class PullToRefreshSwipeListView extends PullToRefreshAdapterViewBase<SwipeMenuListView> {

    public PullToRefreshSwipeListView(Context context) {
        super(context);
    }

    public PullToRefreshSwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected SwipeMenuListView createRefreshableView(Context context, AttributeSet attrs) {
        SwipeMenuListView list = new SwipeMenuListView(context, attrs);
        // This header puts list positions one ahead of adapter positions; SwipeMenuListView adds
        // the header count when mapping between them.
        list.addHeaderView(new FrameLayout(context), null, false); // 下拉刷新的头部行，不可选
        return list;
    }
}
