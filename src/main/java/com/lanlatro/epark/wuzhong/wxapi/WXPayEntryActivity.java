/*
 * Receives the WeChat payment result when WeChat opens this screen, and passes it on as a
 * broadcast. The WeChat API is created in initData and asked to parse the launching intent, which
 * calls back onResp. onNewIntent repeats this for a later intent when the screen is reused. Only
 * pay responses are forwarded, and the screen closes right after sending one.
 */
package com.lanlatro.epark.wuzhong.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.share.ShareFunction;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页：微信支付完成后打开本页，把结果（ErrCode，getType）以广播
 * com.lanlatro.epark.wuzhong.wxpay 发给等待结果的支付页面，然后关闭
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * A receiver must register this exact action to get the result.
     */
    private static final String ACTION_WXPAY = "com.lanlatro.epark.wuzhong.wxpay";
    /** 微信支付应答的类型（COMMAND_PAY_BY_WX） */
    private static final int TYPE_PAY_BY_WX = 5;

    private BaseTitle mTitle;
    private IWXAPI api;

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_wxpay_entry);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("支付结果");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, ShareFunction.WX_APPID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the newest one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types are ignored and leave the screen open.
        if (resp.getType() != TYPE_PAY_BY_WX) {
            return;
        }
        Intent intent = new Intent(ACTION_WXPAY);
        intent.putExtra("ErrCode", resp.errCode);
        intent.putExtra("getType", resp.getType());
        sendBroadcast(intent);
        finish();
    }
}
