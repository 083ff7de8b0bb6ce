/*
 * Shows a full-width bottom sheet that lists text rows, each with a colour and an optional click
 * callback. builder() inflates the layout, creates the Dialog and clears any queued rows. setTitle
 * and the cancel options then act on that dialog, and addSheetItem only queues rows. show() turns
 * the queued rows into TextViews just before the dialog appears. builder() must run before any
 * other setter or show(), because the views and the dialog are created only there.
 */
package com.lanlatro.epark.wuzhong.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选择列表：先调用 builder()，addSheetItem 添加条目，最后 show()。
 * 条目点击回调的 which 从 1 开始，点击后关闭。
 */
public class ActionSheetDialog {

    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        /**
         * Hex colour string that is passed to Color.parseColor when a row is built.
         */
        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private LinearLayout lLayoutContent;
    /**
     * Rows queued by addSheetItem, kept in insertion order, which sets both their order on screen
     * and the which number each one reports.
     */
    private final List<SheetItem> items = new ArrayList<SheetItem>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_action_sheet_base, null);
        // Makes the sheet at least as wide as the screen in pixels, which matches the MATCH_PARENT
        // window width set below.
        view.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        txtTitle = (TextView) view.findViewById(R.id.txt_title);
        lLayoutContent = (LinearLayout) view.findViewById(R.id.lLayout_content);
        // The cancel row only dismisses the dialog; no item listener is called.
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Anchors the window to the bottom-left corner with zero offsets, so at full width the
        // sheet sits flush along the bottom edge.
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Rows added before builder() are dropped here, so call addSheetItem after builder().
        items.clear();
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        txtTitle.setText(title);
        // A null or empty title hides the title view instead of leaving a blank line.
        txtTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        items.add(new SheetItem(name, color, listener));
        return this;
    }

    /**
     * Only empties the queue; rows already on screen stay until the next show() rebuilds the list.
     */
    public void removeAllItem() {
        items.clear();
    }

    public void show() {
        // Every row is rebuilt from items on each call, so calling show() again never duplicates
        // rows.
        lLayoutContent.removeAllViews();
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            final SheetItem item = items.get(i);
            // Numbering starts at one, so the third queued row reports 3.
            final int which = i + 1;
            TextView textView = new TextView(context);
            textView.setText(item.name);
            textView.setTextSize(17);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundColor(Color.WHITE);
            // A null colour falls back to Blue.
            textView.setTextColor(Color.parseColor((item.color == null ? SheetItemColor.Blue : item.color).color));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.listener != null) {
                        item.listener.onClick(which);
                    }
                    // Dismisses after the listener returns, and also when the row has no listener.
                    dialog.dismiss();
                }
            });
            // Row height is 48 dp converted to pixels and truncated; at density 2.75 that is 132
            // px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density));
            // 条目之间留 1px 分隔线
            params.topMargin = i == 0 ? 0 : 1;
            lLayoutContent.addView(textView, params);
        }
        dialog.show();
    }

    private static class SheetItem {
        final String name;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }
}
