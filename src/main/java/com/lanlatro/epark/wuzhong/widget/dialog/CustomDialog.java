/*
 * Wraps an Android Dialog whose window uses the alert_dialog layout, and lets callers place any
 * view, either inflated from a resource or passed in directly, into that layout's alert_content
 * frame. The constructor builds the dialog and finds the frame once. The setters, show and cancel
 * then act on that same Dialog and return this, so calls can be chained.
 */
package com.lanlatro.epark.wuzhong.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.lanlatro.epark.wuzhong.R;

/**
 * 自定义由任意view构成的弹窗
 */
public class CustomDialog {
    private Context mContext;
    private View mView;
    private Dialog dialog;
    private FrameLayout mViewContent;

    public CustomDialog(Context context) {
        this.mContext = context;
        dialog = new Dialog(mContext, R.style.dialog);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.alert_dialog);
        mViewContent = (FrameLayout) window.findViewById(R.id.alert_content);
    }

    public CustomDialog setContentView(int resId) {
        // Inflating against the frame with attachToRoot false resolves the root's layout params
        // for a FrameLayout while leaving the adding to the View overload. Only this overload
        // stores the view in mView, so getView returns null if only setContentView(View) was
        // called.
        mView = LayoutInflater.from(mContext).inflate(resId, mViewContent, false);
        setContentView(mView);
        return this;
    }

    public CustomDialog setContentView(View view) {
        // Clearing first keeps a single child in the frame, so a second call replaces the content
        // instead of stacking it.
        mViewContent.removeAllViews();
        mViewContent.addView(view);
        return this;
    }

    public CustomDialog show() {
        dialog.show();
        return this;
    }

    public CustomDialog cancel() {
        dialog.cancel();
        return this;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public FrameLayout getViewContent() {
        return this.mViewContent;
    }

    public View getView() {
        return mView;
    }
}
