/*
 * Shows a web page in a WebView under a title bar, lets the page call native code, and shares the
 * page to social platforms. initView reads the title, URL and share fields from the launching
 * intent's extras. It loads the page unless the network state reads -1, then prepares the share
 * content that the title's share button later opens. A bridge object named jsCallback gives the
 * page the signed-in user's fields as JSON, and can start a dial prompt, a browser link dialog or
 * map navigation, posting each UI action to the main thread. The share service in mController is
 * used by setup, the share panel, the login result hand-off and onDestroy.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.MyApplication;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.js.JSParam;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.libs.navigation.AmapNavigationFunction;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.widget.AlertDialog;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ice.util.ICESystem;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import org.json.JSONObject;

/**
 * 加载html的webview
 */
public class HtmlActivity extends BaseActivity {


    /**
     * Intent extra keys read from getIntent().getExtras() in initView; the title extra also
     * becomes the share title.
     */
    public static final String TAG_TITLE = "tag_title";
    public static final String TAG_URL = "tag_url";
    /**
     * 是否适配
     */
    public static final String TAG_IS_ADAPTER = "isAdapter";
    /**
     * When this extra is true, findViews adds no share button and the page-load handler resets the
     * title text once loading completes.
     */
    public static final String TAG_RIGHT = "from_login";

    /**
     * Credentials passed to the WeChat, moments, QQ and QZone handlers each time those handlers
     * are added.
     */
    public static final String WX_APPID = "YOUR_WX_APP_ID";
    public static final String WX_APPSECRET = "YOUR_WX_APP_SECRET";
    public static final String QQ_APPID = "YOUR_QQ_APP_ID";
    public static final String QQ_APPKEY = "YOUR_QQ_APP_KEY";

    private BaseTitle titleUi;
    private WebView wvContent;
    /**
     * Share controller used by setShareContent and addCustomPlatforms; onDestroy clears the
     * listeners registered on its config.
     */
    private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

    /*------分享-----*/
    public static final String TAG_CONTENT = "tag_content";
    /**
     * Optional image URL and share text extras; when the text is empty, initView builds a default
     * from the title.
     */
    public static final String TAG_IMAGE_URL = "tag_image_url";
    /**
     * Set once in initView and read by the platform handlers and share contents, so they must be
     * filled before configPlatforms and setShareContent run.
     */
    private String shareTitle;
    private String shareWebUrl;
    private String shareImageUrl;
    private String content; // 分享的内容

    private RelativeLayout rltNoNet;

    @Override
    protected void setContentView() {
        // The title bar is built before the layout id is set, and findViews later calls
        // setInitialization on it.
        titleUi = new BaseTitle(this,true);
        setLayoutId(R.layout.activity_html);
        getLayoutPopupIds().add(R.layout.please_no_net);
    }

    private void findViews() {
        titleUi.setInitialization();
        // The share button is wired only when TAG_RIGHT is absent or false.
        if (!getIntent().getBooleanExtra(TAG_RIGHT, false)) {
            titleUi.getBtnFunction().setText("分享");
            titleUi.getBtnFunction().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     // Each tap registers the platform handlers and a post listener again before
                     // opening the panel.
                     addCustomPlatforms();
                }
            });
        }
        wvContent = (WebView) findViewById(R.id.wvContent);
        rltNoNet = (RelativeLayout) findViewById(R.id.rltNoNet);
    }

    private void setOnListener() {
        wvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 ends the loading prompt shown by initView.
                if (newProgress == 100) {//加载完成
                    hidePrompt();
                    // On TAG_RIGHT screens a non-empty title extra wins; an empty or missing one
                    // falls back to the loaded page's own document title.
                    if (getIntent().getBooleanExtra(TAG_RIGHT, false)) {
                        Bundle b = getIntent().getExtras();
                        if(!TextUtils.isEmpty(b.getString(TAG_TITLE))){
                            titleUi.getTxtTitle().setText(b.getString(TAG_TITLE));
                        } else {
                            titleUi.getTxtTitle().setText(view.getTitle());
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        // findViews must run first, because setOnListener and the rest of this method use the
        // wvContent and rltNoNet it assigns.
        findViews();
        setOnListener();
        // The launching intent must carry extras, since b is used without a null check here and
        // below.
        Bundle b = getIntent().getExtras();
        titleUi.getTxtTitle().setText(b.getString(TAG_TITLE));
        // With a network state of -1 the no-network layout is shown and the method returns, so
        // neither the page load nor the share fields, platforms and contents are set up.
        if (ICESystem.getNetworkState() == -1) {
            rltNoNet.setVisibility(View.VISIBLE);
            return;
        }
        showPrompt("加载中...");
        wvContent.getSettings().setDefaultTextEncodingName("utf-8");
        // The loaded address goes through Tool.dealWithUrl and then MyApplication.server, while
        // the share URL below uses only Tool.dealWithUrl.
        wvContent.loadUrl(MyApplication.server(Tool.dealWithUrl(b.getString(TAG_URL))));
        WebSettings settings = wvContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(-1);
        //绑定js方法
        wvContent.addJavascriptInterface(new CallbackJavascriptInterface(), "jsCallback");
        wvContent.setSaveEnabled(false);
        // Without the adapter extra the default WebView client stays and no layout script is
        // injected.
        if (b.getBoolean(TAG_IS_ADAPTER)) {
            //是否内部适配
            wvContent.setWebViewClient(webviewcilnt);
        }
        // Zoom with built-in controls, a wide viewport and overview mode let the page fit the
        // screen width and still be pinched larger.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        //初始化分享内容
        shareTitle = b.getString(TAG_TITLE);
        shareWebUrl = Tool.dealWithUrl(b.getString(TAG_URL));
        shareImageUrl = b.getString(TAG_IMAGE_URL);
        content = b.getString(TAG_CONTENT);
        // Example: a title of 停车指南 with no content extra gives 来自吴中停车-停车指南; a missing title gives
        // the text null after the dash.
        if (TextUtils.isEmpty(content)) {
            content = "来自吴中停车-" + shareTitle;
        }

        Log.d("jsm", "jsm html = " + shareTitle + " , " + shareWebUrl +" , " + shareImageUrl + " , "+ content);
        // configPlatforms comes after shareWebUrl is set because the QQ handler is given that
        // value as its target URL.
        configPlatforms();
        setShareContent();
    }

    WebViewClient webviewcilnt = new WebViewClient() {
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        // Runs the adaptation script inside the loaded page through a javascript: URL after each
        // finished load.
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String js = getHtmlContent();
            wvContent.loadUrl("javascript:" + js + ";");
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }
    };

    //获取页面适配的JS脚本
    public String getHtmlContent() {

        // The check for the js_style element means the viewport meta tag and style element are
        // created once per document, while the CSS text node after the closing brace is appended
        // on every run.
        StringBuffer buffer = new StringBuffer();
        buffer.append("var styleElement = document.getElementById('js_style');");
        buffer.append("if (!styleElement) {");

        buffer.append("var metaPortTag=document.createElement('meta');");
        buffer.append("metaPortTag.id='viewport';");
        buffer.append("metaPortTag.name = 'viewport';");
        buffer.append("metaPortTag.content = 'width=device-width, minimum-scale=1.0, maximum-scale=1.0, initial-scale=1.0';");
        buffer.append("document.getElementsByTagName('head')[0].appendChild(metaPortTag);");

        buffer.append("styleElement = document.createElement('style');");
        buffer.append("styleElement.type = 'text/css';");
        buffer.append("styleElement.id = 'js_style';");
        buffer.append("document.getElementsByTagName('head')[0].appendChild(styleElement);");
        buffer.append("}");
        buffer.append("styleElement.appendChild(document.createTextNode('");
        // The CSS sits inside a single-quoted JavaScript string, so it must contain no single
        // quote. It stretches images to their box with object-fit cover and lets span text wrap
        // inside its width.
        buffer.append(
                "img{width:100% !important;height:100% !important;object-fit:cover;}" +
                        "span{word-break:normal;width:auto;display:block;white-space:pre-wrap;word-wrap : break-word ;overflow: hidden ;}");
        buffer.append("'));");

        return buffer.toString();

    }

    /**
     * 拨打电话
     */
    private void makePhone(final String phone) {
        // Only length is checked: a 5-character string shows the toast, while any string of 10 or
        // more characters reaches the dialog.
        if (TextUtils.isEmpty(phone) || phone.length() < 10) {
            Toast.makeText(this, "电话格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog(this)
                .builder()
                .setTitle("拨打电话")
                .setMsg(
                        "确定拨打：" + phone + "\n")
                .setPositiveButton("呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // places the call there.
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    /**
     * 跳转到浏览器
     *
     * @param url 要打开的URL
     */
    private void toBrowserOpenUrl(String url) {
        // Implicit VIEW intent, so the system chooses the app that handles the URL's scheme.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onEventMainThread(AllEvents event) {

    }

    /**
     * Js接口
     */
    public final class CallbackJavascriptInterface {
        /**
         * Called by the page on the WebView's bridge thread. It returns the signed-in user's
         * cust_id, gender, mobile, name, nikename and version as a JSON string; with no user it
         * opens LoginActivity and returns an empty object. A non-empty json argument is parsed as
         * a JSParam and its action is posted to the main thread, so the return value is produced
         * before that action runs.
         */
        @JavascriptInterface
        public String getJAVAParamters(String json) {
            JsonObject jsonObject = new JsonObject();
            UserModel user = Cache.getInstance().getUser();
            if (user != null) {
                String userId = user.getMemberId();
                String phone = user.getPhone();
                String name = user.getMemberName();
                String nikeName = user.getMemberNick();
                String gender = user.getMemberGender();
                String version = Tool.changeVersionName(MyApplication.getVersionString());
                jsonObject.addProperty("cust_id", userId);
                jsonObject.addProperty("gender", gender);
                jsonObject.addProperty("mobile", phone);
                jsonObject.addProperty("name", name);
                jsonObject.addProperty("nikename", nikeName);
                jsonObject.addProperty("version", version);

                // An empty json argument only returns the user fields, with no action.
                if (!TextUtils.isEmpty(json)) {
                    Gson gson = new Gson();
                    JSParam jsParam = gson.fromJson(json, JSParam.class);
                    final String url = jsParam.getUrl();
                    final String phone2 = jsParam.getPhone();
                    final String data = jsParam.getData();
                    final String title = jsParam.getTitle();
                    // The version check runs on the bridge thread; a false result only shows a
                    // toast on the UI thread.
                    boolean haveVersion = Tool.checkVersion(jsParam.getVersion());
                    // 桥接方法在 WebView 的后台线程上调用，弹框和提示须回到主线程
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (haveVersion) {
                                // No url with a phone opens the dial prompt; a url with a data key
                                // opens an edit dialog; a url with empty data does nothing.
                                if (TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(phone2)) {
                                        makePhone(phone2);
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(data)) {
                                        // data names one of the keys built above; for example data
                                        // mobile prefills the user's phone, and an unknown key
                                        // prefills an empty string.
                                        JsonElement value = jsonObject.get(data);
                                        final AlertDialog dialog = new AlertDialog(HtmlActivity.this);
                                        dialog.builder()
                                                .setTitle(title)
                                                .setEdittext(value == null || value.isJsonNull() ? "" : value.getAsString())
                                                .setPositiveButton("确定", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        String appendStrs = dialog.getEditText().getText().toString();
                                                        // The edited text is appended unchanged to url, so a
                                                        // url ending in ?m= with text 123 opens that url
                                                        // ending in ?m=123.
                                                        String webUrl = url + appendStrs;
                                                        toBrowserOpenUrl(webUrl);
                                                    }
                                                }).setNegativeButton("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        }).show();
                                    }
                                }
                            } else {
                                Toast.makeText(HtmlActivity.this, "您的版本过低，暂不支持！", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            } else {
                Intent intent = new Intent(HtmlActivity.this, LoginActivity.class);
                startActivity(intent);
            }
            return jsonObject.toString();
        }

        /**
         * 后台传送的停车场经纬度进行地图导航
         *
         * @param lgt_lat 车场坐标(纬度,经度) lat：纬度  lng：经度
         */
        @JavascriptInterface
        public void navigationToJSPosition(String lgt_lat) {
            // Expects a JSON object string whose lat and lng fields parse as numbers. Navigation
            // runs from the last location held by LocationFunction to the given point. Parse
            // errors, missing keys and failures while starting navigation are caught and printed.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(lgt_lat)) {
                        Toast.makeText(HtmlActivity.this, "经纬度值不能为空!", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        try {
                            JSONObject object = new JSONObject(lgt_lat);
                            String lat = object.getString("lat");
                            String lng = object.getString("lng");
                            double latDouble = Double.valueOf(lat).doubleValue();
                            double lngDouble = Double.valueOf(lng).doubleValue();
                            // Both values must be above 0; for example lat 31.3 with lng 120.6
                            // passes, while lng -0.1 or 0 shows the toast.
                            if (latDouble > 0 && lngDouble > 0) {
                                AMapLocation amapLocation = LocationFunction.getInstance().getLocation();
                                NaviLatLng mStartLatLnt = new NaviLatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                                NaviLatLng mEndLatLnt = new NaviLatLng(latDouble, lngDouble);
                                AmapNavigationFunction.getInstance().startNavigation(mStartLatLnt, mEndLatLnt, HtmlActivity.this);
                            } else {
                                Toast.makeText(HtmlActivity.this, "经纬度值必须大于0!", Toast.LENGTH_LONG).show();
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listeners that addCustomPlatforms registered on the shared config.
        mController.getConfig().cleanListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The handler registered for this request code finishes an authorization the share SDK
        // started; codes with no handler are ignored.
        UMSsoHandler ssoHandler = SocializeConfig.getSocializeConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * 添加平台
     */
    private void addCustomPlatforms() {
        addWXPlatform();
        addQQQZonePlatform();

        mController.registerListener(new SocializeListeners.SnsPostListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
            }

        });
        // Sets the four platforms the share panel offers, in this order, before opening it; the
        // content shown comes from setShareContent.
        mController.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
        mController.openShare(HtmlActivity.this, false);
    }

    /**
     * 添加微信平台分享
     */
    private void addWXPlatform() {
        // 注册微信分享
        UMWXHandler wxHandler = new UMWXHandler(this, WX_APPID, WX_APPSECRET);
        // Two handlers with the same credentials: the first serves chats, the second is switched
        // to moments by setToCircle.
        wxHandler.addToSocialSDK();

        // 支持微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(this, WX_APPID, WX_APPSECRET);
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();
    }

    /**
     * 添加QQ平台分享
     */
    private void addQQQZonePlatform() {
        // 添加QQ支持,并且设置QQ分享内容的targetUrl
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, QQ_APPID, QQ_APPKEY);
        // QQ receives the page URL as its target at registration, so shareWebUrl must already be
        // set.
        qqSsoHandler.setTargetUrl(shareWebUrl);
        qqSsoHandler.addToSocialSDK();

        // 添加QZone平台
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this, QQ_APPID, QQ_APPKEY);
        qZoneSsoHandler.addToSocialSDK();
    }

    /**
     * 各平台的配置
     */
    private void configPlatforms() {
        // Runs during initView so handlers exist before any share; addCustomPlatforms registers
        // them again on each tap.
        addQQQZonePlatform();
        addWXPlatform();
    }

    /**
     * 用来设置各个平台分享内容
     */
    private void setShareContent() {
        // Two images from the same URL: the first feeds both WeChat contents, the second QZone and
        // QQ.
        UMImage loginImage = new UMImage(this, shareImageUrl);
        UMImage qzoneImage = new UMImage(this, shareImageUrl);

        // Set share content for WeChat.
        WeiXinShareContent weiXinShareContent = new WeiXinShareContent();
        // Each platform gets its own content object with the same text, title and target URL; the
        // QQ one sets share media but no share image.
        weiXinShareContent.setShareContent(content);
        weiXinShareContent.setTitle(shareTitle);
        weiXinShareContent.setTargetUrl(shareWebUrl);
        weiXinShareContent.setShareMedia(loginImage);
        weiXinShareContent.setShareImage(loginImage);
        mController.setShareMedia(weiXinShareContent);

        // Set share content for circle of friends of WeChat
        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setShareContent(content);
        circleMedia.setTitle(shareTitle);
        circleMedia.setShareMedia(loginImage);
        circleMedia.setShareImage(loginImage);
        circleMedia.setTargetUrl(shareWebUrl);
        mController.setShareMedia(circleMedia);

        // Set share content for qzone
        QZoneShareContent qzone = new QZoneShareContent();
        qzone.setShareContent(content);
        qzone.setTargetUrl(shareWebUrl);
        qzone.setTitle(shareTitle);
        qzone.setShareMedia(qzoneImage);
        qzone.setShareImage(qzoneImage);
        mController.setShareMedia(qzone);

        // Set share content for QQ
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setShareContent(content);
        qqShareContent.setTitle(shareTitle);
        qqShareContent.setShareMedia(qzoneImage);
        qqShareContent.setTargetUrl(shareWebUrl);
        mController.setShareMedia(qqShareContent);
    }
}
