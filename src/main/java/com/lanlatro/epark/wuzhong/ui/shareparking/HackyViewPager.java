/*
 * Both touch entry points share the same guard. The normal ViewPager handling runs, and only an
 * IllegalArgumentException becomes a false return, so paging keeps working after a bad multi-touch
 * event.
 */
package com.lanlatro.epark.wuzhong.ui.shareparking;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 看图用的 ViewPager：双指缩放 PhotoView 时 ViewPager 可能因触点序号失效抛出
 * IllegalArgumentException，这里吞掉该异常，不拦截这次事件。
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False means this event is not intercepted, so the child view keeps it.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False reports the event as not handled.
            return false;
        }
    }
}
