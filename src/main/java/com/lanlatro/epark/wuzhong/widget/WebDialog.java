/*
 * Builds a dialog without a title in code: a FrameLayout holds a WebView with JavaScript enabled
 * plus a square close label pinned top-right that dismisses the dialog. The URL, given directly or
 * read from the model's getActurl(), passes through Tool.dealWithUrl and then MyApplication.server
 * before loading. The window background is made transparent so only the page and the label show.
 */
package com.lanlatro.epark.wuzhong.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.MyApplication;
import com.lanlatro.epark.wuzhong.model.RegPromoteModel;
import com.lanlatro.epark.wuzhong.tool.Tool;

/**
 * 首页推广弹窗：居中显示一个网页(注册推广的活动地址或推广专题地址)，右上角“×”关闭
 */
public class WebDialog extends Dialog {

    public WebDialog(Context context, RegPromoteModel model) {
        this(context, model.getActurl());
    }

    public WebDialog(Context context, String url) {
        super(context);
        // requestWindowFeature must run before setContentView, which is why the content is set at
        // the end of the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        FrameLayout root = new FrameLayout(context);
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        // 页内链接仍在弹窗里打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(MyApplication.server(Tool.dealWithUrl(url)));
        // The page size comes from display pixels: on a 1080x1920 screen it is 864 by 1152 px.
        root.addView(webView, new FrameLayout.LayoutParams(dm.widthPixels * 4 / 5, dm.heightPixels * 3 / 5));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(24);
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(0x80000000);
        close.setGravity(Gravity.CENTER);
        // Converts 36dp to pixels for the label's width and height, for example 108 px at density
        // 3.
        int size = (int) (36 * dm.density);
        root.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
