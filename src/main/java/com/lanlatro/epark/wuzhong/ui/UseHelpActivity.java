/*
 * Shows the help page in a WebView with JavaScript enabled, or shows the no-network panel instead
 * when the network state reads -1. A loading prompt stays up until progress reaches 100; at that
 * point the page's own non-empty title replaces the default heading. setICEContentView creates the
 * title bar and registers the layouts, and initialization relies on both.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.lanlatro.epark.wuzhong.MyApplication;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.ice.util.ICESystem;

/**
 * 使用帮助的页面
 *
 */
public class UseHelpActivity extends BaseActivity {

    private BaseTitle baseTitle;
    private WebView wv_help;
    private RelativeLayout rltNoNet;

    @Override
    protected void setContentView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initialization();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initialization() {
        // baseTitle is only created in setICEContentView, so it must have run before this method
        // or this call fails.
        baseTitle.setInitialization();
        baseTitle.getTxtTitle().setText("使用帮助");

        wv_help = (WebView) findViewById(R.id.wv_help);
        rltNoNet = (RelativeLayout) findViewById(R.id.rltNoNet);

        // The prompt is hidden when the page reaches 100%. On the no-network branch it is hidden
        // at once.
        showPrompt("加载中...");
        WebSettings webSettings = wv_help.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        if (ICESystem.getNetworkState() == -1) {
            rltNoNet.setVisibility(View.VISIBLE);
            hidePrompt();
        } else {
            // The page address is passed through MyApplication.server before loading.
            wv_help.loadUrl(MyApplication.server("https://parking.example/park_weixin/help.html"));
            wv_help.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress == 100) {
                        hidePrompt();
                        String title = view.getTitle();
                        // A null or empty page title keeps the default "使用帮助" heading.
                        if (title != null && !title.equals("")) {
                            baseTitle.getTxtTitle().setText(title);
                        }
                    }

                }
            });
        }
    }

    @Override
    public void setICEContentView(Activity activity) {
        baseTitle = new BaseTitle(this, true);

        setLayoutId(R.layout.activity_usehelp);
        getLayoutPopupIds().add(R.layout.please_no_net);
        super.setICEContentView(activity);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onEventMainThread(AllEvents events) {
    }
}
