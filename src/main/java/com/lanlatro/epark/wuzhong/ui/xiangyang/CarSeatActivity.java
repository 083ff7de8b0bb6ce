/*
 * Shows a WebView page for the rental section, but only after an H5 auth request succeeds.
 * initView sets up the WebView and builds an encrypted JSON payload from a fresh H5AuthModel,
 * which it passes to TransactionFunction.h5auth together with mHandler. The handler receives the
 * result code and calls updateData. That method either loads the share-car URL with the user's
 * phone appended, or hides the WebView and shows the no-data view. Pages can call back into the
 * app through a JavaScript object named jsCallback.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.TransactionFunction;
import com.lanlatro.epark.wuzhong.model.H5AuthModel;
import com.lanlatro.epark.wuzhong.tool.DesUtils;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.google.gson.Gson;

public class CarSeatActivity extends BaseActivity {
    private BaseTitle mTitle;
    private WebView wvContent;
    private int mTag=0;

    TransactionFunction function = null;
    private RelativeLayout mNoneData;


    /**
     * Only the exact code "0000" loads the page, and the URL is Tool.getShareCar() with the cached
     * user's phone appended. Any other code, including null, shows the no-data layout instead.
     */
    private void updateData(final String code) {
        if ("0000".equals(code)) {
            wvContent.setVisibility(View.VISIBLE);
            wvContent.loadUrl(Tool.getShareCar() + Cache.getUser().getPhone());
        } else {
            mNoneData.setVisibility(View.VISIBLE);
            wvContent.setVisibility(View.GONE);
        }
    }


    /**
     * Messages with what equal to 28004 must carry a String in obj, because it is cast directly.
     * All other messages are only logged.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            Log.e("gcl", "msg.obj " + msg.obj);
            // H5 鉴权结果
            if (msg.what == 28004) {
                final String code = (String) msg.obj;
                updateData(code);
            }
        }
    };

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.developing_activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("汽车租赁");
        function=new TransactionFunction();


        mNoneData = ((RelativeLayout) findViewById(R.id.no_data));

        wvContent = ((WebView) findViewById(R.id.wvContent));
        wvContent.getSettings().setDefaultTextEncodingName("utf-8");
        WebSettings settings = wvContent.getSettings();
        settings.setJavaScriptEnabled(true);
        // 启用地理定位
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        // Exposes CallbackJavascriptInterface to page scripts as the global jsCallback, which
        // works because JavaScript is enabled just above.
        wvContent.addJavascriptInterface(new CallbackJavascriptInterface(), "jsCallback");
        wvContent.setSaveEnabled(false);
        wvContent.setWebViewClient(webviewcilnt);
        wvContent.setWebChromeClient(new WebChromeClient() {
            // 设置地理定位
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Location is granted only when the requesting origin has the same scheme, host
                // and port as the share-car base URL, compared case-insensitively. The grant is
                // not retained, so the check runs again on each prompt.
                Uri allowed = Uri.parse(Tool.getShareCar());
                Uri requested = Uri.parse(origin);
                boolean trusted = allowed.getHost() != null && allowed.getHost().equalsIgnoreCase(requested.getHost())
                        && allowed.getScheme() != null && allowed.getScheme().equalsIgnoreCase(requested.getScheme())
                        && allowed.getPort() == requested.getPort();
                callback.invoke(origin, trusted, false);
                // 要父类调用
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // 获取缓存目录
        String appCacheDir = this.getApplicationContext().getCacheDir().getAbsolutePath();
        // 1024 * 1024 * 8 is 8388608 bytes for the application cache.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);//设置缓冲大小，8M
        settings.setAppCachePath(appCacheDir);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        // The payload may be null if encryption threw, and it is passed to h5auth as it is.
        String data = getData();
        function.h5auth(data,mHandler);
    }
    WebViewClient webviewcilnt = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        // Each finished page load hides any prompt and calls sendDataJS.
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hidePrompt();
            sendDataJS();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时不继续加载
            handler.cancel();
        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    private void sendDataJS() {
        Cache.getUser();
    }

    /**
     * Serialises a newly constructed H5AuthModel with Gson and encrypts the JSON with DesUtils. If
     * encryption throws, the stack trace is printed and null is returned.
     */
    private String getData() {
        H5AuthModel h5AuthModel =new H5AuthModel();
        Gson gson = new Gson();
        String json = gson.toJson(h5AuthModel);
        String encode = null;
        try {
            encode = new DesUtils().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encode;
    }



    /**
     * @类型说明: 用类来实现接口的功能，在H5中调用
     */
    public final class CallbackJavascriptInterface {
        /**
         * @param param js传送给手机端的参数
         * @return true
         */
        @JavascriptInterface
        public boolean call(String param) {
            // Logs whatever string the page sends and always answers true to the script.
            Log.e("gcl", "param =: " + param);
            return true;
        }

    }
}
