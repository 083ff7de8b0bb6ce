/*
 * A ViewPager whose swipe paging is switched by one flag; while the flag is off, touches are
 * neither intercepted nor consumed, so they pass on to other views.
 */
package com.lanlatro.epark.wuzhong.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止手势翻页的 ViewPager。默认禁止滑动，只能用 setCurrentItem 切换页面；
 * setScrollable(true) 后恢复手势翻页。
 */
public class BanSlideViewPager extends ViewPager {

    private boolean scrollable = false;

    public BanSlideViewPager(Context context) {
        super(context);
    }

    public BanSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returns before calling super, so the pager's drag tracking never sees events while
        // scrolling is off.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
