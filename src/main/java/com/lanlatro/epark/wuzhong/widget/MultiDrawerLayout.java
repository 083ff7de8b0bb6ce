/*
 * Hosts several drop-down panels, each inflated into this frame at the top and bound to a tab view
 * found elsewhere in the window. A tap on a tab calls show or hide, and only the panel whose id is
 * in openTabId is visible. show always hides the current panel first, so listeners get a close
 * callback before the next open one. While a panel is open the frame paints a dimming color and
 * consumes touches that reach it, closing on finger-up; while closed it returns false so touches
 * pass to the views underneath. Tabs that implement Checkable are checked and unchecked to mirror
 * the state.
 */
package com.lanlatro.epark.wuzhong.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 下拉筛选层：每个标签（tab）对应一个下拉内容，点击标签打开/关闭它，同时只打开一个。
 * 打开时背景变暗，点击背景关闭并回调 OnBgClickListener。关闭时不拦截触摸。
 */
public class MultiDrawerLayout extends FrameLayout {

    public interface OnMdlShowListener {
        /** @param tabId 标签 id；isOpen 打开为 true，关闭为 false */
        void onMdlShow(int tabId, boolean isOpen);
    }

    public interface OnBgClickListener {
        void onBgClickListener();
    }

    /**
     * Dimming color set as this frame's background while a panel is open; hide resets the
     * background to 0.
     */
    private static final int BG_COLOR = 0x80000000;

    /** 标签 id -> 下拉内容 */
    private final SparseArray<View> contents = new SparseArray<View>();
    /**
     * Per-tab callbacks keyed like contents; a null listener is stored and then skipped when
     * notifying.
     */
    private final SparseArray<OnMdlShowListener> listeners = new SparseArray<OnMdlShowListener>();
    /** 打开的标签 id，0 表示都关闭 */
    private int openTabId;
    /**
     * Called after a background tap has already hidden the open panel.
     */
    private OnBgClickListener mListener;

    public MultiDrawerLayout(Context context) {
        super(context);
    }

    public MultiDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** 标签在整个界面中查找 */
    public void addContentView(int tabViewId, int contentLayout, OnMdlShowListener listener) {
        addContentView(null, tabViewId, contentLayout, listener);
    }

    /**
     * @param root          标签所在的布局，为 null 时在整个界面中查找
     * @param tabViewId     标签 id
     * @param contentLayout 下拉内容的布局，加入本控件后可通过 findViewById 取得其中的控件
     */
    public void addContentView(View root, final int tabViewId, int contentLayout, OnMdlShowListener listener) {
        // Re-registering a tab id replaces its panel: the old one is closed first if open, so
        // openTabId never points at a removed view.
        View old = contents.get(tabViewId);
        if (old != null) {
            if (openTabId == tabViewId) {
                hide();
            }
            removeView(old);
        }
        View content = LayoutInflater.from(getContext()).inflate(contentLayout, this, false);
        // Each panel matches the frame's width, wraps its height and sits at the top; the rest of
        // the frame is the dimmed area.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
        content.setVisibility(View.GONE);
        // A clickable panel consumes its own touches, so taps inside it never reach this frame's
        // onTouchEvent and cannot close it.
        content.setClickable(true);
        addView(content, params);
        contents.put(tabViewId, content);
        listeners.put(tabViewId, listener);

        // If no tab view is found, the panel is still registered but no click listener is set to
        // open it.
        View tab = findTab(root, tabViewId);
        if (tab != null) {
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A second tap on the open tab closes it; a tap on another tab switches
                    // panels.
                    if (openTabId == tabViewId) {
                        hide();
                    } else {
                        show(tabViewId);
                    }
                }
            });
        }
    }

    /**
     * Searches the given root, then the window's root view, then the activity when the context is
     * one; returns null if all three fail.
     */
    private View findTab(View root, int tabViewId) {
        View tab = null;
        if (root != null) {
            tab = root.findViewById(tabViewId);
        }
        if (tab == null) {
            tab = getRootView().findViewById(tabViewId);
        }
        if (tab == null && getContext() instanceof Activity) {
            tab = ((Activity) getContext()).findViewById(tabViewId);
        }
        return tab;
    }

    /**
     * For an id with no panel, hide has already closed the open one and nothing opens.
     */
    private void show(int tabViewId) {
        hide();
        View content = contents.get(tabViewId);
        if (content == null) {
            return;
        }
        openTabId = tabViewId;
        content.setVisibility(View.VISIBLE);
        setBackgroundColor(BG_COLOR);
        setChecked(tabViewId, true);
        OnMdlShowListener listener = listeners.get(tabViewId);
        if (listener != null) {
            listener.onMdlShow(tabViewId, true);
        }
    }

    /** 关闭打开的下拉内容 */
    public void hide() {
        // Returns early when all panels are closed, so repeated calls send no callbacks.
        int tabViewId = openTabId;
        if (tabViewId == 0) {
            return;
        }
        // openTabId is cleared before the listener runs, so a listener that calls show or hide
        // sees the closed state.
        openTabId = 0;
        contents.get(tabViewId).setVisibility(View.GONE);
        setBackgroundColor(0);
        setChecked(tabViewId, false);
        OnMdlShowListener listener = listeners.get(tabViewId);
        if (listener != null) {
            listener.onMdlShow(tabViewId, false);
        }
    }

    /** 可勾选的标签（如 CheckBox）跟随打开状态 */
    private void setChecked(int tabViewId, boolean checked) {
        // Looks the tab up again without a root, so here it is found only through the window or
        // activity search.
        View tab = findTab(null, tabViewId);
        if (tab instanceof Checkable) {
            ((Checkable) tab).setChecked(checked);
        }
    }

    public void setmListener(OnBgClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When closed, returning false lets the touch fall through to whatever lies beneath this
        // frame.
        if (openTabId == 0) {
            return false;
        }
        // 打开时点击内容以外的背景：关闭
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Hide runs before the callback, so the listener sees every panel closed.
            hide();
            if (mListener != null) {
                mListener.onBgClickListener();
            }
        }
        // Down and move events are consumed as well, so the whole gesture stays with this frame
        // while a panel is open.
        return true;
    }
}
