/*
 * Builds a centred message dialog from a layout that holds a title, a message, an input field and
 * up to three buttons. builder() inflates fresh views and a new Dialog, the setters fill them in,
 * and show() makes sure at least one button exists before displaying. Every button goes through
 * setButton, which runs the caller's listener and then dismisses, so the dialog never stays open
 * after a button press.
 */
package com.lanlatro.epark.wuzhong.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;

/**
 * 提示对话框：先调用 builder()，再设置标题、内容、输入框和按钮，最后 show()。
 * 点击任一按钮先执行其监听，再关闭对话框；没有设置按钮时显示一个“确定”。
 */
public class AlertDialog {

    private final Context context;
    /**
     * Null until builder() runs; only dismiss() and isShowing() check for that, so every other
     * setter needs builder() first.
     */
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private EditText editMsg;
    private Button btnNeg;
    private Button btnNeu;
    private Button btnPos;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /** 建立（或重新建立）对话框，之前的设置全部清除 */
    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert_base, null);
        txtTitle = (TextView) view.findViewById(R.id.txt_title);
        txtMsg = (TextView) view.findViewById(R.id.txt_msg);
        editMsg = (EditText) view.findViewById(R.id.edit_msg);
        btnNeg = (Button) view.findViewById(R.id.btn_neg);
        btnNeu = (Button) view.findViewById(R.id.btn_neu);
        btnPos = (Button) view.findViewById(R.id.btn_pos);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // 宽度为屏幕的 85%
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        // Set after setContentView so it replaces the match-parent params the view received there;
        // on a screen 1080 px wide the dialog is 918 px wide.
        view.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public AlertDialog setTitle(String title) {
        txtTitle.setText(title);
        // A null or empty title collapses the view, the same rule setMsg uses below.
        txtTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        txtMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    /** 显示输入框，text 为初始内容 */
    public AlertDialog setEdittext(String text) {
        editMsg.setText(text);
        // Once shown, the field stays visible until builder() runs again; read the typed text
        // through getEditText().
        editMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public EditText getEditText() {
        return editMsg;
    }

    public AlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /** 按返回键等方式取消时的回调（点击按钮关闭不回调） */
    public AlertDialog setCancelListener(DialogInterface.OnCancelListener listener) {
        // Replaces any earlier cancel listener on this dialog.
        dialog.setOnCancelListener(listener);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(btnPos, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(btnNeg, text, listener);
        return this;
    }

    public AlertDialog setNeutralButton(String text, View.OnClickListener listener) {
        setButton(btnNeu, text, listener);
        return this;
    }

    private void setButton(Button button, String text, final View.OnClickListener listener) {
        // An empty or null label falls back to the same default text that show() uses.
        button.setText(TextUtils.isEmpty(text) ? "确定" : text);
        button.setVisibility(View.VISIBLE);
        // Each call replaces the button's previous click handler, so setting the same button twice
        // keeps only the last listener.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Dismisses even when the listener is null.
                dialog.dismiss();
            }
        });
    }

    public void show() {
        // Relies on the layout leaving all three buttons hidden when inflated; any set...Button
        // call makes one visible, and then this default is skipped.
        if (btnPos.getVisibility() != View.VISIBLE && btnNeg.getVisibility() != View.VISIBLE
                && btnNeu.getVisibility() != View.VISIBLE) {
            setButton(btnPos, "确定", null);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
