/*
 * Shows either a notice's detail or a block of HTML passed in by the caller, chosen by the
 * HTML_TAG_WHICH extra. For any value but "1", including a missing extra, it shows the passed
 * title and date, fetches the notice body by id with queryNewsDetail and renders the returned
 * markup. For "1" it renders the HTML_TAG_URL extra directly and puts the passed title in the
 * title bar. MyWebViewClient keeps link clicks inside the WebView and resizes images after each
 * page finishes loading.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.BaseModel;
import com.lanlatro.epark.wuzhong.model.DataModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

/**
 * 公告详情及网页内容页
 *
 *
 */
public class HtmlTagActivity extends BaseActivity {

    /**
     * Extra keys read by initView; HTML_TAG_DATA carries the notice id sent to queryNewsDetail.
     */
    public static final String HTML_TAG_DATA = "html_tag_data";
    public static final String HTML_TAG_TITLE = "html_tag_title";
    public static final String HTML_TAG_TIME = "html_tag_time";
    public static final String HTML_TAG_WHICH = "html_tag_which";
    public static final String HTML_TAG_URL = "html_tag_url";



    private BaseTitle titleUi;
    private WebView wvContent;
    private TextView mTitle;
    private String title;
    private TextView mTime;
    /**
     * Replaced in initView by the HTML_TAG_WHICH extra, which is null when absent; null then
     * counts as the notice mode.
     */
    private String mWhich = "0";
    private String url;

    /**
     * titleUi is created in setContentView, so findViews must run after it.
     */
    private void findViews() {
        titleUi.setInitialization();
        wvContent = (WebView) findViewById(R.id.wvContent);
        mTitle = (TextView) findViewById(R.id.title);
        mTime = (TextView) findViewById(R.id.time);
        titleUi.setInitialization();
    }

    @Override
    protected void setContentView() {
        titleUi = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_html);
    }

    @Override
    protected void initView() {
        findViews();
        Intent intent = getIntent();
        String html_type = intent.getStringExtra(HTML_TAG_DATA);
       title =  intent.getStringExtra(HTML_TAG_TITLE);
        Log.e("gcl","title=: "+title);
        // A missing time gives -1, which becomes -1000 after the multiply by 1000 when the date is
        // formatted.
        Long time = intent.getLongExtra(HTML_TAG_TIME,-1);
        mWhich =  intent.getStringExtra(HTML_TAG_WHICH);
        url = intent.getStringExtra(HTML_TAG_URL);

        // JavaScript has to stay enabled for imgReset's javascript: URL to run after each load.
        WebSettings webSettings = wvContent.getSettings();
        webSettings.setJavaScriptEnabled(true);// 设置支持使用javascript
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置缓存模式
        webSettings.setUserAgentString(System.getProperty("http.agent"));// 设置用户代理,
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true); // 启动DOM存储API功能
        wvContent.setWebViewClient(new MyWebViewClient());

        if (!"1".equals(mWhich)){
            mTitle.setText(title);
            mTime.setText(Tool.getDateToString(time * 1000,"yyyy年MM月dd日"));
            ShareParkingFunction.queryNewsDetail(this, html_type, new RequestCallback() {
                @Override
                public void onResult(boolean success, Object object, int type) {
                    if (HtmlTagActivity.this == null) return;
                    hidePrompt();
                    if (success) {
                        BaseModel model = (BaseModel) object;
                        // A null model or null data returns quietly, with no toast.
                        if (model == null || model.getData() == null) return;
                        DataModel dataModel = model.getData();
                        if (dataModel != null) {
                            if (!TextUtils.isEmpty(dataModel.getContent())) {
                                // loadDataWithBaseURL takes markup, not an address, so the notice content is
                                // shown inline and the app cache is not used.
                                wvContent.loadDataWithBaseURL(null, dataModel.getContent(), "text/html", "UTF-8", null);
                            } else {
                                Toast.makeText(HtmlTagActivity.this, "数据有误!", Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else {
                        Toast.makeText(HtmlTagActivity.this, "获取新闻详情失败!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }else {
            // The HTML_TAG_URL string is handed over as page markup, not fetched as an address; an
            // empty value leaves the WebView blank.
            if(!TextUtils.isEmpty(url)){
                wvContent.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
            }
        }
        // The title and time views show only for notices; in the HTML mode the passed title moves
        // to the title bar instead.
        if (!"1".equals(mWhich)){
            mTitle.setVisibility(View.VISIBLE);
            mTime.setVisibility(View.VISIBLE);
            titleUi.getTxtTitle().setText("公告详情");
        }else {
            mTitle.setVisibility(View.GONE);
            mTime.setVisibility(View.GONE);
            titleUi.getTxtTitle().setText(title);
        }
    }
    /**
     * 用js方式让webview里图片适应屏幕(图片最大宽度为100%，height自适应)
     */
    private void imgReset() {
        // The script runs on the page already loaded, so it only changes images present in the DOM
        // when it fires.
        wvContent.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++)  " + "{"
                + "var img = objs[i]; " + "      "
                + " img.style.maxWidth = '100%'; img.style.height = 'auto';  "
                + "}" + "})()");
    }

    private class MyWebViewClient extends WebViewClient {

        /**
         * Loads each clicked link in this same WebView and returns true, so the click is not
         * handed elsewhere.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, final String url) {
            super.onPageFinished(view, url);
            imgReset();
        }
    }

    @Override
    protected void initData(Bundle paramBundle) {
    }

    @Override
    public void onEventMainThread(AllEvents event) {

    }
}
