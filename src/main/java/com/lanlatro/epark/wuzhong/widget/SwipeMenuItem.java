/*
 * Plain settings for one menu button, read once when a row builds that button's TextView.
 */
package com.lanlatro.epark.wuzhong.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * 侧滑菜单项：背景、宽度(px)、文字、文字大小(sp)和颜色
 */
public class SwipeMenuItem {

    private Context mContext;
    /**
     * When null, the button has no background.
     */
    private Drawable background;
    /**
     * In pixels; 0, the default, makes the button wrap its text.
     */
    private int width;
    private String title;
    /**
     * Passed to TextView.setTextSize, which reads it as sp; 14 by default.
     */
    private int titleSize = 14;
    private int titleColor = Color.WHITE;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
