/*
 * Extends the base tab strip so the tab of the current page gets its own text color. The colors
 * take effect only once both setTextColor(int, int) and setViewPager have been called; whichever
 * comes last triggers updateTabColors. To learn about page changes, it gives the base strip
 * pageListener as its page listener and forwards every event to the listener the caller set, so
 * callers still receive them.
 */
package com.lanlatro.epark.wuzhong.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 滑动标签栏，在 PagerSlidingTabStrip 的基础上加上选中标签的文字颜色
 */
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

    private int textColor;
    private int selectedTextColor;
    /**
     * Stays false until the two-color setter runs, which keeps updateTabColors from painting with
     * the zero defaults.
     */
    private boolean selectedColorSet = false;
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** 设置标签文字颜色
     * @param textColor 未选中的颜色
     * @param selectedTextColor 选中的颜色
     */
    public void setTextColor(int textColor, int selectedTextColor) {
        this.textColor = textColor;
        this.selectedTextColor = selectedTextColor;
        this.selectedColorSet = true;
        // The base strip gets the unselected color; updateTabColors then overrides the color of
        // the current tab.
        super.setTextColor(textColor);
        updateTabColors();
    }

    @Override
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        super.setViewPager(pager);
        // Registers the wrapper after the base call, so page changes keep reaching
        // updateTabColors.
        super.setOnPageChangeListener(pageListener);
        updateTabColors();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // The caller's listener is kept as the delegate; the base strip only ever holds
        // pageListener.
        this.delegatePageListener = listener;
        super.setOnPageChangeListener(pageListener);
    }

    private void updateTabColors() {
        if (!selectedColorSet || pager == null) {
            return;
        }
        // Treats the strip's first child as the group of tab views; tabs that are not TextViews
        // are left untouched. Example: current item 2 of 4 tabs gives tab 2 the selected color and
        // tabs 0, 1 and 3 the normal one.
        ViewGroup tabs = (ViewGroup) getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(i == pager.getCurrentItem() ? selectedTextColor : textColor);
            }
        }
    }

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Colors are updated before the delegate runs, so it sees the new selection already
            // painted.
            updateTabColors();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    };
}
