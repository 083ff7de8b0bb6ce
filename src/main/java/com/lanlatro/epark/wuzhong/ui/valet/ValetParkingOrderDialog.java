/*
 * Builds a dialog that shows the service agreement page in a web view with confirm and cancel
 * buttons. Callers chain builder(), then the button setters, then show(); the setters and show use
 * views that only builder() creates. Confirm stays disabled until the page reports full load
 * progress.
 */
package com.lanlatro.epark.wuzhong.ui.valet;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.MyApplication;
import com.lanlatro.epark.wuzhong.R;

/**
 * 自定义服务协议的Dialog.
 *
 */
public class ValetParkingOrderDialog {
    private Context context;
    private Dialog dialog;
    private TextView btn_neg, btn_pos;
    private WebView wv_help;

    public ValetParkingOrderDialog(Context context) {
        this.context = context;
    }

    /**
     * Sizes the content to 350dp wide, capped at 85% of the screen width, and 70% of the screen
     * height, for example 1400 pixels on a 2000-pixel-tall screen.
     */
    public ValetParkingOrderDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_valet_parking_order, null);
        btn_neg = (TextView) view.findViewById(R.id.btn_neg);
        btn_pos = (TextView) view.findViewById(R.id.btn_pos);
        wv_help = (WebView) view.findViewById(R.id.wv_help);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 调整dialog背景大小
        FrameLayout.LayoutParams vp = new FrameLayout.LayoutParams(computeDialogWidth(350), (int) (context.getResources().getDisplayMetrics().heightPixels * 0.7));
        view.setLayoutParams(vp);
        return this;
    }

    /**
     * Each button runs the caller's listener first and then dismisses the dialog.
     */
    public ValetParkingOrderDialog setPositiveButton(final View.OnClickListener listener) {
        btn_pos.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public ValetParkingOrderDialog setNegativeButton(final View.OnClickListener listener) {
        btn_neg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        // Disabled before loading so the agreement cannot be accepted until progress reaches 100.
        btn_pos.setEnabled(false);
        wv_help.loadUrl(MyApplication.server("https://www.parking-service.example/park_weixin/law.html"));
        wv_help.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    btn_pos.setEnabled(true);
                }
            }
        });
        dialog.show();
    }

    /**
     * dp转px
     */
    private int onLengthDpToPx(float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 350dp at density 2.75 gives
        // 962.5 + 0.5 = 963.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 调整Dialog宽度，最大为屏幕的85%
     */
    private int computeDialogWidth(float dp) {
        int dpToPx = onLengthDpToPx(dp);
        int windowWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        // Example: 350dp at density 3 is 1050 pixels, but on a 1080-pixel-wide screen the cap is
        // 918, so 918 is used.
        return dpToPx > windowWidth ? windowWidth :dpToPx;
    }
}
