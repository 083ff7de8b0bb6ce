/*
 * Drives a shared payment popup placed on a host ICEActivity and runs Alipay and WeChat payments.
 * The popup icons only forward to the PaymentInfoListener; the host then calls payAli or payWx
 * with order data. payAli calls the Alipay SDK on a worker thread and posts the result map to
 * mHandler, which reports back through onAliReturn on the handler's thread. payWx checks the
 * installed WeChat API level and sends a PayReq. Call order: construct, then setInitialization
 * once the host layouts exist, then setPaymentInfoListener before any icon is tapped.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.PayWxModel;
import com.ice.app.ICEActivity;
import com.ice.debug.ICELog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 支付界面--公用
 */
public class PaymentUi {

    /**
     * Host callbacks; nothing in this class calls onPayYj.
     */
    public interface PaymentInfoListener {
        void onPayAli();

        void onAliReturn(boolean isSuccess, String status);

        void onPayWx();

        void onWxError();

        void onPayYj();
    }

    /**
     * what codes for mHandler; payAli sends RQF_PAY on a normal return and RQF_CHARGE_ERROR when
     * payV2 throws.
     */
    private static final int RQF_PAY = 1;
    private static final int RQF_LOGIN = 2;
    private static final int RQF_CHARGE_ERROR = 3;

    /**
     * A Handler built without a Looper binds to the constructing thread, so PaymentUi must be
     * created on the main thread for its toasts and callbacks.
     */
    Handler mHandler = new Handler() {

        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            Map<String, String> data = (Map<String, String>) msg.obj;
            switch (msg.what) {
                case RQF_PAY:
                    if (mPaymentInfoListener != null)
                        mPaymentInfoListener.onAliReturn("9000".equals(data.get("resultStatus")), data.get("resultStatus"));
                    break;
                case RQF_LOGIN:
                    Toast.makeText(activity, "支付失败!", Toast.LENGTH_SHORT).show();
                    break;
                case RQF_CHARGE_ERROR:
                    if (mPaymentInfoListener != null)
                        mPaymentInfoListener.onAliReturn(false, data != null ? data.get("resultStatus") : null);
                    Toast.makeText(activity, "充值出错，请检查网络!", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        ;
    };
    private ICEActivity activity;

    private RelativeLayout rltPayment;// 支付弹框
    private ImageView imgPayAli;// 阿里支付
    private ImageView imgPayWx;// 微信支付
    private Button btnClose;// 关闭

    public PaymentUi(ICEActivity activity) {
        this.activity = activity;
        // Adds the popup layout to the host's prompt layouts so that setFindView can find its
        // views.
        activity.getLayoutPromptIds().add(R.layout.popup_pay);
    }

    public void setInitialization() {
        setFindView();
        setListener();
        // show() sets the popup to GONE, so it starts hidden.
        show();
    }

    private void setFindView() {
        rltPayment = (RelativeLayout) activity.findViewById(R.id.rltPayment);
        imgPayAli = (ImageView) activity.findViewById(R.id.imgPayAli);
        imgPayWx = (ImageView) activity.findViewById(R.id.imgPayWx);
        btnClose = (Button) activity.findViewById(R.id.btnClose);
    }

    private void setListener() {
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rltPayment.setVisibility(View.GONE);
            }
        });

        imgPayAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check here: the listener must be set before these icons are tapped.
                mPaymentInfoListener.onPayAli();
            }
        });
        imgPayWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPaymentInfoListener.onPayWx();
            }
        });
    }

    /***
     * 隐藏支付弹框
     */
    public void show() {
        rltPayment.setVisibility(View.GONE);
    }

    public PaymentInfoListener mPaymentInfoListener;

    /***
     * 设置回调
     *
     */
    public void setPaymentInfoListener(PaymentInfoListener paymentInfoListener) {
        mPaymentInfoListener = paymentInfoListener;
    }

    public void payAli(final String orderinfo) {
        // payV2 blocks until the payment flow ends, so it runs on its own thread rather than the
        // UI thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                ICELog.e("asdasd", orderinfo);

                String version = alipay.getVersion();
                Log.e("gcl", "version=: " + version);
                Map<String, String> result = null;
                // Starts as RQF_PAY; an exception switches it to RQF_CHARGE_ERROR and leaves
                // result null.
                int rqf = RQF_PAY;
                try {
                    result = alipay.payV2(orderinfo, true);

                    Log.e("gcl", "map=: " + result.toString());

                } catch (Exception e) {
                    rqf = RQF_CHARGE_ERROR;
                }

                Message msg = new Message();
                msg.what = rqf;
                msg.obj = result;
                // Hands the result to the Handler's thread for the callback and toasts.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void payWx(PayWxModel wx, IWXAPIEventHandler iwxapi) {

        // The API is created without an app id; the order's app id is registered on the next line.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, null);
        // 将该app注册到微信
        msgApi.registerApp(wx.getAppId());
        msgApi.handleIntent(activity.getIntent(), iwxapi);
        // 检查微信版本是否支持支付
        boolean b1 = msgApi.getWXAppSupportAPI() >= 570425345;
        Log.e("wx", "b1 " + b1);
        if (!b1) {
            if (mPaymentInfoListener != null) mPaymentInfoListener.onWxError();
            return;
        }
        ICELog.e("asdasd", "]]]" + b1);
        // Copies each signed field of the order model into the request; getPackages feeds
        // packageValue.
        PayReq request = new PayReq();
        request.appId = wx.getAppId();
        request.partnerId = wx.getPartnerId();
        request.prepayId = wx.getPrepayId();
        request.nonceStr = wx.getNonceStr();
        request.timeStamp = wx.getTimeStamp();
        request.packageValue = wx.getPackages();
        request.sign = wx.getSign();
        request.extData = "app data";
        ICELog.e("微信", "wx.getAppId():" + wx.getAppId());
        ICELog.e("微信", "wx.getPartnerId():" + wx.getPartnerId());
        ICELog.e("微信", "wx.getPrepayId():" + wx.getPrepayId());
        ICELog.e("微信", "wx.getNonceStr():" + wx.getNonceStr());
        ICELog.e("微信", "wx.getTimeStamp():" + wx.getTimeStamp());
        ICELog.e("微信", "wx.getPackages():" + wx.getPackages());
        ICELog.e("微信", "wx.getSign():" + wx.getSign());
        // sendReq only dispatches the request; no payment result comes back through this method.
        msgApi.sendReq(request);
    }
}
