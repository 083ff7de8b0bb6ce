/*
 * Wraps an AnimatedExpandableListView in the pull-to-refresh library's adapter-view base. The only
 * hook supplied builds the inner list with the same attributes, so XML settings reach it.
 */
package com.lanlatro.epark.wuzhong.widget.animlist;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

/**
 * 可下拉刷新的 AnimatedExpandableListView
 */
public class PullToRefreshAnimatedExpandableListView extends PullToRefreshAdapterViewBase<AnimatedExpandableListView> {

    public PullToRefreshAnimatedExpandableListView(Context context) {
        super(context);
    }

    public PullToRefreshAnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected AnimatedExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        return new AnimatedExpandableListView(context, attrs);
    }
}
