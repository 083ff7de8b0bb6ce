/*
 * Shows a bottom dialog with year, month, day, hour and minute wheels, bounded by a start and an
 * end time, and returns the choice as a formatted string. The selected Calendar is the single
 * shared state. show() parses and clamps it, and each wheel's change listener writes one field
 * into it. refresh() then clamps it again and recomputes every wheel's bounds from it, and the OK
 * button formats it for the handler. The dialog is built once on the first show() and reused
 * afterwards.
 */
package com.lanlatro.epark.wuzhong.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 底部弹出的日期时间选择框，可选范围为 [startDate, endDate]，格式均为 yyyy-MM-dd HH:mm。
 * 点“确定”后以同样格式回调 ResultHandler.handle。
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private Context context;
    private ResultHandler handler;
    /**
     * Field initialisers run before the constructor body, so start holds the current time when
     * parse() falls back on it for startDate.
     */
    private Calendar start = Calendar.getInstance();
    private Calendar end = Calendar.getInstance();
    private Calendar selected = Calendar.getInstance();
    private boolean showTime = true;
    private boolean loop;

    private Dialog dialog;
    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;
    private NumberPicker hour;
    private NumberPicker minute;

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        // Order matters: start is parsed first, so an unparseable endDate falls back to the parsed
        // startDate, while an unparseable startDate falls back to now.
        start.setTime(parse(startDate).getTime());
        end.setTime(parse(endDate).getTime());
        // Seconds and milliseconds are zeroed so that a fallback to the current time compares
        // evenly with the minute-precision values parse() returns.
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
    }

    /** 是否显示时、分 */
    public void showSpecificTime(boolean show) {
        // Takes effect at the next show(); hidden wheels still constrain the value, and the result
        // string keeps its hour and minute.
        showTime = show;
    }

    /** 是否允许循环滚动 */
    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
    }

    /**
     * 以 time(yyyy-MM-dd HH:mm 或 yyyy-MM-dd，无法解析时为起始时间)为初值弹出选择框
     */
    public void show(String time) {
        if (dialog == null) {
            createDialog();
        }
        // Replaces the previous selection, so each show() starts from time rather than from the
        // last choice.
        selected = parse(time);
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        hour.setVisibility(showTime ? View.VISIBLE : View.GONE);
        minute.setVisibility(showTime ? View.VISIBLE : View.GONE);
        refresh();
        dialog.show();
    }

    private Calendar parse(String time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(start.getTimeInMillis());
        // The full format is tried first because the date-only format would also accept a longer
        // string and drop its time; a date-only value becomes 00:00.
        String[] formats = {FORMAT, "yyyy-MM-dd"};
        for (String f : formats) {
            try {
                c.setTime(new SimpleDateFormat(f, Locale.CHINA).parse(time));
                break;
            } catch (ParseException e) {
                // 试下一种格式
            }
        }
        return c;
    }

    private void createDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button("取消");
        TextView ok = button("确定");
        View space = new View(context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(ok);
        root.addView(bar);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same pattern as the inputs, so the result can be passed back to show().
                handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(selected.getTime()));
                dialog.dismiss();
            }
        });

        LinearLayout pickers = new LinearLayout(context);
        year = picker(pickers, Calendar.YEAR);
        month = picker(pickers, Calendar.MONTH);
        day = picker(pickers, Calendar.DAY_OF_MONTH);
        hour = picker(pickers, Calendar.HOUR_OF_DAY);
        minute = picker(pickers, Calendar.MINUTE);
        root.addView(pickers);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    private TextView button(String text) {
        TextView tv = new TextView(context);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextSize(16);
        tv.setText(text);
        return tv;
    }

    private NumberPicker picker(LinearLayout parent, final int field) {
        NumberPicker p = new NumberPicker(context);
        // Keeps the picker's text field from taking focus, so values change by scrolling rather
        // than typing.
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (field != Calendar.YEAR) {
            p.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    // Two-digit display on every wheel except year, so 5 shows as 05.
                    return String.format(Locale.CHINA, "%02d", value);
                }
            });
        }
        p.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                boolean yearOrMonth = field == Calendar.YEAR || field == Calendar.MONTH;
                int d = selected.get(Calendar.DAY_OF_MONTH);
                // 换年月时先放到1号，避免31号进到小月时进位，再尽量保留原来的日
                if (yearOrMonth) {
                    selected.set(Calendar.DAY_OF_MONTH, 1);
                }
                // The month wheel shows 1 to 12 while Calendar counts months from 0, so wheel
                // value 3 is stored as 2.
                selected.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                if (yearOrMonth) {
                    // Example: on day 31 of month 1, moving to a 28-day month 2 sets day 1, then
                    // the month, then min(31, 28) = 28; setting the month directly would roll over
                    // into month 3.
                    selected.set(Calendar.DAY_OF_MONTH, Math.min(d, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
                // The new value may now lie outside start..end; refresh() pulls it back and
                // narrows the other wheels.
                refresh();
            }
        });
        parent.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return p;
    }

    /** 按起止时间收紧各列范围，并把选中值限制在范围内 */
    private void refresh() {
        // Clamped first so the flags below are computed from a value inside the range.
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        // Each flag holds only when every larger field also matches the bound, so a wheel is
        // narrowed only while the value sits on the boundary above it.
        boolean lowY = selected.get(Calendar.YEAR) == start.get(Calendar.YEAR);
        boolean highY = selected.get(Calendar.YEAR) == end.get(Calendar.YEAR);
        boolean lowM = lowY && selected.get(Calendar.MONTH) == start.get(Calendar.MONTH);
        boolean highM = highY && selected.get(Calendar.MONTH) == end.get(Calendar.MONTH);
        boolean lowD = lowM && selected.get(Calendar.DAY_OF_MONTH) == start.get(Calendar.DAY_OF_MONTH);
        boolean highD = highM && selected.get(Calendar.DAY_OF_MONTH) == end.get(Calendar.DAY_OF_MONTH);
        boolean lowH = lowD && selected.get(Calendar.HOUR_OF_DAY) == start.get(Calendar.HOUR_OF_DAY);
        boolean highH = highD && selected.get(Calendar.HOUR_OF_DAY) == end.get(Calendar.HOUR_OF_DAY);
        setRange(year, start.get(Calendar.YEAR), end.get(Calendar.YEAR), selected.get(Calendar.YEAR));
        // Example: with start at month 3, day 15, 09:30 and end at month 5 of the same year, a
        // selection on the start day at 10:00 gives months 3..5, days 15..31, hours 9..23 and
        // minutes 0..59, because hour 10 is past start's 9.
        setRange(month, lowY ? start.get(Calendar.MONTH) + 1 : 1, highY ? end.get(Calendar.MONTH) + 1 : 12,
                selected.get(Calendar.MONTH) + 1);
        // Outside the end month, the upper day bound is the selected month's real length, so it
        // moves with the month.
        setRange(day, lowM ? start.get(Calendar.DAY_OF_MONTH) : 1,
                highM ? end.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH),
                selected.get(Calendar.DAY_OF_MONTH));
        setRange(hour, lowD ? start.get(Calendar.HOUR_OF_DAY) : 0, highD ? end.get(Calendar.HOUR_OF_DAY) : 23,
                selected.get(Calendar.HOUR_OF_DAY));
        setRange(minute, lowH ? start.get(Calendar.MINUTE) : 0, highH ? end.get(Calendar.MINUTE) : 59,
                selected.get(Calendar.MINUTE));
    }

    private void setRange(NumberPicker p, int min, int max, int value) {
        // 先放宽再收紧，避免新旧范围不相交
        p.setMinValue(0);
        // Math.max keeps the maximum from falling below the minimum if the bounds arrive crossed.
        p.setMaxValue(Math.max(max, min));
        p.setMinValue(min);
        // Set after the bounds so the value is checked against the new range.
        p.setValue(value);
        // Applied after the bounds so the loop choice holds for the new range.
        p.setWrapSelectorWheel(loop);
    }
}
