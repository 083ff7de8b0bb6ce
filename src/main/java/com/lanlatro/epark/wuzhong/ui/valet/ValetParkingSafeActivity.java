/*
 * Shows a web page about the dedicated parking insurance under a titled header. onCreate runs the
 * base setup, then finds the WebView, then configures it and starts the load. The loading prompt
 * shown before the load is hidden at one of two points: straight away when the network state is
 * -1, or once the page reports full progress.
 */
package com.lanlatro.epark.wuzhong.ui.valet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lanlatro.epark.wuzhong.MyApplication;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.ice.util.ICESystem;

public class ValetParkingSafeActivity extends BaseActivity {
    private BaseTitle titleUi;

    private WebView wvSafe;

    @Override
    public void setICEContentView(Activity activity) {
        titleUi = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_usehelp);
        super.setICEContentView(activity);
    }

    @Override
    protected void setContentView() {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    public void onEventMainThread(AllEvents events) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
        initListeners();
    }

    private void initViews() {
        wvSafe = (WebView) findViewById(R.id.wv_help);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initData() {
        titleUi.setInitialization();
        titleUi.getTxtTitle().setText("专属泊车险");

        showPrompt("加载中...");

        WebSettings webSettings = wvSafe.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        // JavaScript is turned on for the loaded page, and the SetJavaScriptEnabled annotation on
        // the method silences the lint warning this call raises.
        webSettings.setJavaScriptEnabled(true);//设置支持JavaScript
        // A network state of -1 returns before any load is started, so the page stays blank; the
        // prompt is hidden first so it does not stay on screen.
        if (ICESystem.getNetworkState() == -1) {
            hidePrompt();
            return;
        }
        wvSafe.loadUrl(MyApplication.server("https://parking-info.example/help.html"));
        wvSafe.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress reaches 100 when the load completes, and on this path that is the only
                // place the earlier prompt is dismissed.
                if (newProgress == 100) {
                    hidePrompt();
                }
            }
        });
    }

    private void initListeners() {

    }
}
