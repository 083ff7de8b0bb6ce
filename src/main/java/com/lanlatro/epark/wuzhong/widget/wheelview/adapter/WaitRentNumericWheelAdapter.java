/*
 * Supplies the items of a numeric wheel, where item index i maps to minValue + i·n, so the item
 * count and each value come from the same formula. getItemText gives the bare number, or in style
 * mode one of two fixed texts. getItem builds or reuses a view and appends the label and, when a
 * calendar is set, the weekday of that day in the calendar's month. The setters are read on every
 * call, so a change shows at the next redraw.
 */
package com.lanlatro.epark.wuzhong.widget.wheelview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 待租时间选择用的数字滚轮数据：从 minValue 到 maxValue，步长 n(默认1)。
 * 显示文字为数字加 label；设置了日历 c 时(日滚轮)数字是 c 所在月的日期，后面再加星期；
 * setStyle(true) 时两项分别显示“重复”和“只租一次”。getItemText 只返回数字(或 style 文字)。
 */
public class WaitRentNumericWheelAdapter implements WheelViewAdapter {

    /**
     * In style mode an index picks from these by index modulo 2, so index 0 shows 重复 and index 1
     * shows 只租一次.
     */
    private static final String[] STYLE_TEXTS = {"重复", "只租一次"};
    /**
     * Ordered so that Calendar.DAY_OF_WEEK minus one indexes it: SUNDAY (1) gives 周日.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private Context context;
    private int minValue;
    private int maxValue;
    private String format;
    private String label;
    private int itemResource;
    private int itemTextResource;
    private Calendar c;
    /**
     * Step between values; it must not be zero, since getItemsCount divides by it.
     */
    private int n = 1;
    private boolean style;

    public WaitRentNumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setC(Calendar c) {
        this.c = c;
    }

    public void setN(int n) {
        this.n = n;
    }

    public void setStyle(boolean style) {
        this.style = style;
    }

    @Override
    public int getItemsCount() {
        // Integer division drops a last partial step: minValue 0, maxValue 59 and n 5 give 59/5+1
        // = 12 items, from 0 to 55.
        return (maxValue - minValue) / n + 1;
    }

    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (style) {
            return STYLE_TEXTS[index % STYLE_TEXTS.length];
        }
        int value = minValue + index * n;
        // With format "%02d", value 5 becomes "05".
        return format != null ? String.format(format, value) : Integer.toString(value);
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            if (itemResource != 0) {
                view = LayoutInflater.from(context).inflate(itemResource, parent, false);
            } else {
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(0, 20, 0, 20);
                tv.setTextSize(18);
                view = tv;
            }
        }
        // With a custom layout, itemTextResource names its TextView; with no layout, the view is
        // the TextView built above.
        TextView text = itemTextResource != 0 ? (TextView) view.findViewById(itemTextResource) : (TextView) view;
        StringBuilder sb = new StringBuilder().append(getItemText(index));
        if (!style) {
            if (label != null) {
                sb.append(label);
            }
            if (c != null) {
                // Works on a clone so that setting the day for one item never moves the shared
                // calendar.
                Calendar day = (Calendar) c.clone();
                day.set(Calendar.DAY_OF_MONTH, minValue + index * n);
                sb.append(' ').append(WEEKS[day.get(Calendar.DAY_OF_WEEK) - 1]);
            }
        }
        text.setText(sb);
        return view;
    }
}
