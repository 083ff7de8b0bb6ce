/*
 * Collects a carno string through a bottom keyboard built entirely in code. builder() creates the
 * dialog, the text bar with its delete and done keys, and an empty key area, then refresh() fills
 * the key area from the current value. Every key press or delete edits the shared StringBuilder
 * and goes through changed(), which redraws and notifies the listener. builder() must run before
 * show().
 */
package com.lanlatro.epark.wuzhong.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 车牌号输入框：底部弹出的车牌键盘。第一位为省份简称(setStart(false) 时不要求省份，直接输入字母数字)，
 * 其后为字母(无I、O)和数字，最多8位。每次输入或删除都通过 OnCarnoInputListener.back 回传当前车牌，
 * 点“完成”关闭。用法：new CarnoInputDialog(context, listener, 原车牌).builder().show()
 */
public class CarnoInputDialog {

    public interface OnCarnoInputListener {
        void back(String carno);
    }

    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    /**
     * 34 keys: ten digits followed by letters, which at ten per row lay out as rows of 10, 10, 10
     * and 4.
     */
    private static final String CHARS = "1234567890QWERTYUPASDFGHJKLZXCVBNM";
    /**
     * Checked only when a key appends; an initial value longer than this is kept as given and
     * simply accepts no more keys.
     */
    private static final int MAX_LENGTH = 8;
    private static final int KEYS_PER_ROW = 10;

    private Context context;
    private OnCarnoInputListener listener;
    private StringBuilder carno;
    private boolean start = true;

    private Dialog dialog;
    private TextView txtCarno;
    private LinearLayout keyboard;

    public CarnoInputDialog(Context context, OnCarnoInputListener listener, String carno) {
        this.context = context;
        this.listener = listener;
        // A null initial value starts empty.
        this.carno = new StringBuilder(carno == null ? "" : carno);
    }

    /** true(默认)：第一位用省份键盘 */
    public void setStart(boolean start) {
        // Read by refresh(), so call it before builder() for it to shape the first keyboard; a
        // later call takes effect at the next key press or delete.
        this.start = start;
    }

    public CarnoInputDialog builder() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#D2D5DB"));

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.WHITE);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        txtCarno = new TextView(context);
        txtCarno.setTextSize(20);
        txtCarno.setTextColor(Color.BLACK);
        txtCarno.setPadding(dp(14), dp(10), dp(14), dp(10));
        bar.addView(txtCarno, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        TextView delete = key("删除");
        TextView done = key("完成");
        bar.addView(delete);
        bar.addView(done);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete on an empty value does nothing and fires no callback.
                if (carno.length() > 0) {
                    carno.deleteCharAt(carno.length() - 1);
                    changed();
                }
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done only closes the dialog; the listener has already received every
                // intermediate value.
                dialog.dismiss();
            }
        });
        root.addView(bar);

        keyboard = new LinearLayout(context);
        keyboard.setOrientation(LinearLayout.VERTICAL);
        keyboard.setPadding(dp(2), dp(4), dp(2), dp(4));
        root.addView(keyboard);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // The first draw shows the starting value without calling the listener.
        refresh();
        return this;
    }

    public void show() {
        dialog.show();
    }

    private void changed() {
        // Redraws first so the keyboard switches before the listener runs.
        refresh();
        if (listener != null) {
            listener.back(carno.toString());
        }
    }

    /** 显示当前车牌，空车牌且需要省份时显示省份键盘，否则显示字母数字键盘 */
    private void refresh() {
        txtCarno.setText(carno);
        keyboard.removeAllViews();
        // Province keys appear only while the value is empty and start is true, so deleting back
        // to empty brings them back.
        String keys = start && carno.length() == 0 ? PROVINCES : CHARS;
        LinearLayout row = null;
        for (int i = 0; i < keys.length(); i++) {
            // A row is always created at i == 0, so row is never null when a key is added.
            if (i % KEYS_PER_ROW == 0) {
                row = new LinearLayout(context);
                row.setGravity(Gravity.CENTER_HORIZONTAL);
                keyboard.addView(row);
            }
            final String k = String.valueOf(keys.charAt(i));
            TextView key = key(k);
            key.setBackgroundColor(Color.WHITE);
            key.setPadding(0, 0, 0, 0);
            key.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (carno.length() < MAX_LENGTH) {
                        carno.append(k);
                        changed();
                    }
                }
            });
            // Key width plus the 2 dp margin on each side totals a tenth of the screen; at 1080 px
            // and density 3 a key is 108 - 12 = 96 px wide, or 108 px with margins.
            int width = context.getResources().getDisplayMetrics().widthPixels / KEYS_PER_ROW - dp(4);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, dp(42));
            lp.setMargins(dp(2), dp(3), dp(2), dp(3));
            row.addView(key, lp);
        }
    }

    private TextView key(String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(17);
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(12), dp(8), dp(12), dp(8));
        return tv;
    }

    private int dp(int v) {
        // The cast truncates, so at density 2.75 dp(3) gives 8 px.
        return (int) (v * context.getResources().getDisplayMetrics().density);
    }
}
