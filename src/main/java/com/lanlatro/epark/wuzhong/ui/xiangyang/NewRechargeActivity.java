/*
 * Lets the member top up their account by typing or picking an amount and paying through WeChat
 * Pay or Alipay. Pressing pay checks the amount, then queries the member's asset details with
 * mHandler as the reply target. A case 3 message carrying an AssetModel builds the recharge
 * request in recharge(model), and its callback hands the returned order to PaymentUi for the
 * chosen channel. Payment outcomes come back through PaymentUi's Alipay callback or a
 * "com.lanlatro.epark.wuzhong.wxpay" broadcast, and either one only sets isRecharge; onResume
 * opens the success screen later. mPayflay is shared state read at every step, so changing the
 * channel mid-flow changes how the reply is cast.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AssetModel;
import com.lanlatro.epark.wuzhong.model.Mybalance;
import com.lanlatro.epark.wuzhong.model.PayWxModel;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.PaymentUi;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.ice.ICEApplication;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import java.util.Date;

public class NewRechargeActivity extends BaseActivity implements View.OnClickListener, IWXAPIEventHandler {

    private TextView money_500;

    private TextView money_200;

    private TextView money_100;

    private TextView money_50;

    private EditText mMoneyValue;

    private View mMoeyValueLine;

    private LinearLayout mWeixinpay;

    private LinearLayout mAlipay;

    private ImageView mWeixinIcon;

    private ImageView mAlipayIcon;
    /**
     * Read once when the activity object is built; every request uses this member's id and
     * password, so a member must already be logged in.
     */
    UserModel user = Cache.getUser();

    private Button mPayBtn;
    private BaseTitle mTitle;
    private PaymentUi paymentUi;

    private UserAssetsFunction userFunction;

    /**
     * Defaults to WeChat; initView also calls selectedPayFlag(2) so the radio icons match.
     */
    private int mPayflay = 2;//1：表示支付宝支付 2：表示微信支付

    /**
     * Set by the Alipay result or the WeChat broadcast on success; onResume turns it into the
     * success screen, so the screen changes once this activity is back in front.
     */
    private boolean isRecharge = false;

    private MyBroadcastReciver mMyBrodcastReciver;

    private IntentFilter mIntentFilter;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //资产信息，发起充值
                case 3: {
                    AssetModel model = (AssetModel) msg.obj;
                    recharge(model);
                }
                break;
                //充值信息
                case 1314: {
                    Mybalance mybalance = (Mybalance) msg.obj;
                }
                break;
                //微信支付
                case 28:
                    hidePrompt();

                    PayWxModel payWxModel = (PayWxModel) msg.obj;
                    paymentUi.payWx(payWxModel, NewRechargeActivity.this);
                    break;
                //支付宝支付
                case 27:
                    hidePrompt();

                    String alipayInfo = (String) msg.obj;
                    paymentUi.payAli(alipayInfo);
                    break;
                //充值失败
                case 0:
                    hidePrompt();
                    Toast.makeText(getApplicationContext(), getResources()
                            .getString(R.string.text_service_error), Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    hidePrompt();
                    // Case 1 expects a non-null obj that holds a readable error message.
                    String message = msg.obj.toString();
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    break;
                case 1003://充值错误
                    hidePrompt();
                    // Clears the amount so the user has to enter it again.
                    mMoneyValue.setText("");
                    break;
                case 2:
                    hidePrompt();
                    Toast.makeText(NewRechargeActivity.this, "网络连接超时", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        ;
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hidePrompt();
        // Needs mMyBrodcastReciver and mIntentFilter, which initView creates; they must exist by
        // the time this runs after the super call, or a null receiver would be registered.
        registerReceiver(mMyBrodcastReciver, mIntentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        hidePrompt();
        // Opens the success screen only after a payment was marked successful; go2Succ finishes
        // this activity, so the user does not come back to the form.
        if (isRecharge)
            go2Succ();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(mMyBrodcastReciver);
        super.onDestroy();
    }

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        paymentUi = new PaymentUi(this);
        setLayoutId(R.layout.new_recharge_activity);
    }

    @Override
    protected void initData(Bundle bundle) {
    }


    @Override
    protected void initView() {
        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("com.lanlatro.epark.wuzhong.wxpay");
        mMyBrodcastReciver = new MyBroadcastReciver();
        userFunction = new UserAssetsFunction();
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("账户充值");
        money_500 = (TextView) findViewById(R.id.money_500);
        money_200 = (TextView) findViewById(R.id.money_200);
        money_100 = (TextView) findViewById(R.id.money_100);
        money_50 = (TextView) findViewById(R.id.money_50);
        mMoneyValue = (EditText) findViewById(R.id.money_value);
        mMoeyValueLine = findViewById(R.id.money_line);
        mWeixinpay = (LinearLayout) findViewById(R.id.wx_pay_container);
        mAlipay = (LinearLayout) findViewById(R.id.zfb_pay_container);
        mWeixinIcon = (ImageView) findViewById(R.id.weixin_icon);
        mAlipayIcon = (ImageView) findViewById(R.id.alipay_icon);
        mPayBtn = (Button) findViewById(R.id.pay_right_now);
        selectedPayFlag(2);
        paymentUi.setInitialization();
        paymentUi.setPaymentInfoListener(new PaymentUi.PaymentInfoListener() {
            @Override
            public void onAliReturn(boolean isSign, String resultCheck) {
                hidePrompt();
                Log.e("gcl", "isSign " + isSign + " memo=: " + resultCheck);
                // "9000" is treated as success and only sets isRecharge; "6001" and "4000" get
                // fixed messages, and any other code is shown as it is.
                if("9000".equals(resultCheck)) {
                    isRecharge = true;
                } else if ("6001".equals(resultCheck)) {
                    Toast.makeText(NewRechargeActivity.this, "取消支付!", Toast.LENGTH_SHORT).show();
                } else if ("4000".equals(resultCheck)) {
                    Toast.makeText(NewRechargeActivity.this, "系统繁忙!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(NewRechargeActivity.this, resultCheck, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onWxError() {
                hidePrompt();
                Toast.makeText(NewRechargeActivity.this, "未安装微信无法使用微信支付", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPayAli() {
            }

            @Override
            public void onPayWx() {
            }

            @Override
            public void onPayYj() {
            }
        });
        initListener();
    }

    /**
     * Replaces this screen with RechargeSuccActivity; because this activity finishes, pressing
     * back from the success screen does not return to the recharge form.
     */
    private void go2Succ() {
        startActivity(new Intent(this, RechargeSuccActivity.class));
        finish();
    }

    private void initListener() {
        money_500.setOnClickListener(this);
        money_200.setOnClickListener(this);
        money_100.setOnClickListener(this);
        money_50.setOnClickListener(this);

        mMoneyValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mMoeyValueLine.setBackgroundColor(getResources()
                            .getColor(R.color.charging_station_green));
                } else {
                    mMoeyValueLine.setBackgroundColor(getResources()
                            .getColor(R.color.line_xiangyang));
                }
            }
        });

        mWeixinpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPayFlag(2);
            }
        });

        mAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPayFlag(1);
            }
        });

        mPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recharge();
            }
        });

    }

    /**
     * Stores the channel and moves the radio selection: 2 selects WeChat and 1 selects Alipay. Any
     * other value changes the field but leaves both icons as they were.
     */
    private void selectedPayFlag(int mPayflay) {
        this.mPayflay = mPayflay;

        if (mPayflay == 2) {
            mWeixinIcon.setBackgroundResource(R.drawable.ic_radio_btn_selected);
            mAlipayIcon.setBackgroundResource(R.drawable.ic_radio_btn);
        } else if (mPayflay == 1) {
            mWeixinIcon.setBackgroundResource(R.drawable.ic_radio_btn);
            mAlipayIcon.setBackgroundResource(R.drawable.ic_radio_btn_selected);
        }
    }

    /**
     * Only the four preset amount views are registered with this listener in initListener. Each
     * fills the field with its amount and puts the cursor at the end, for example at position 3
     * after "500".
     */
    @Override
    public void onClick(View v) {
        String moeny = null;
        switch (v.getId()) {
            case R.id.money_500:
                moeny = "500";
                break;
            case R.id.money_200:
                moeny = "200";
                break;
            case R.id.money_100:
                moeny = "100";
                break;
            case R.id.money_50:
                moeny = "50";
                break;
        }
        mMoneyValue.setText(moeny);
        mMoneyValue.setSelection(moeny.length());
    }


    /**
     * Builds the request JSON from the member, the asset's account and asset codes, the amount in
     * the field and a channel code, then sends it with rechargePay. The two branches differ only
     * in the channel argument: "2" for WeChat and "1" for Alipay, matching mPayflay.
     */
    public void recharge(AssetModel model) {
        // One Date feeds both timestamp arguments, so the two timestamps are identical.
        Date date = new Date();
        String jsonStr = null;
        if (mPayflay == 2) {
            jsonStr = userFunction.recharge(user.getMemberId(), model.getSecurityAccountCode(), model.getAssetscode(), "2", user.getPassword(), mMoneyValue.getText().toString().trim(), Tool.formatToYMDHMS(date), "1", Tool.formatToYMDHMS(date), "停车会员充值", "356209051579537");
        } else if (mPayflay == 1) {
            String moeny = mMoneyValue.getText().toString().trim();
            jsonStr = userFunction.recharge(user.getMemberId(), model.getSecurityAccountCode(), model.getAssetscode(), "1", user.getPassword(), moeny, Tool.formatToYMDHMS(date), "1", Tool.formatToYMDHMS(date), "停车会员充值", "356209051579537");
        }

        // jsonStr stays null when mPayflay is neither 1 nor 2, and an empty result from
        // userFunction.recharge is caught the same way; in both cases no request is sent.
        if (TextUtils.isEmpty(jsonStr))
            Toast.makeText(this, "请求参数有误，请检查!", Toast.LENGTH_SHORT).show();
        else {
            UserAssetsFunction.rechargePay(this, jsonStr, mPayflay, new RequestCallback() {
                @Override
                public void onResult(boolean isSuccess, Object result, int code) {
                    hidePrompt();
                    if (isSuccess) {
                        if (result != null) {
                            // The result type depends on the channel: a String order for Alipay
                            // and a PayWxModel for WeChat. The cast assumes mPayflay has not
                            // changed since the request was built.
                            if (mPayflay == 1) {
                                String alipayInfo = (String) result;
                                paymentUi.payAli(alipayInfo);
                            } else {
                                PayWxModel payWxModel = (PayWxModel) result;
                                if (payWxModel != null) {
                                    paymentUi.payWx(payWxModel, NewRechargeActivity.this);
                                }
                            }
                        } else {
                            Toast.makeText(NewRechargeActivity.this, "充值有误，请稍后再试!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // On failure the result is shown as text, so it needs to be non-null.
                        Toast.makeText(NewRechargeActivity.this, result.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }


    private class MyBroadcastReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            hidePrompt();
            // The defaults make a missing extra count as failure: ErrCode defaults to 1 and
            // getType to 1000, so only an explicit ErrCode 0 with getType 5 marks the recharge as
            // successful.
            if (action.equals("com.lanlatro.epark.wuzhong.wxpay")) {
                int errcode = intent.getIntExtra("ErrCode", 1);
                int getType = intent.getIntExtra("getType", 1000);

                if (errcode == 0 && getType == 5) {
                    isRecharge = true;
                } else {
                    Toast.makeText(NewRechargeActivity.this, "充值失败,请稍后在试!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        hidePrompt();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only logs the WeChat response; the success flag is set through the broadcast.
        hidePrompt();
        Log.d("onResp", "WX===: " + baseResp.errCode + " error String=　" + baseResp.errStr);
        // 5: WeChat pay response
        if (baseResp.getType() == 5) {
            Log.d("onResp", "WX===: " + baseResp.errStr);
        }
    }

    /**
     * Checks the typed amount before starting the flow. Empty input asks for an amount, anything
     * above 5000 is refused, and text that Double.parseDouble cannot read (for example "abc")
     * lands in the catch. "5000" passes the check, while "5000.01" is rejected.
     */
    private void recharge() {
        try {
            String moeny = mMoneyValue.getText().toString().trim();
            if (!"".equals(moeny)) {
                if (Double.parseDouble(moeny) > 5000) {
                    Toast.makeText(getApplicationContext(), "输入金额请小于5000元",
                            Toast.LENGTH_SHORT).show();
                } else {
                    ICEApplication.closeKeyboard(mMoneyValue);
                    // The prompt shown here is hidden later by whichever handler case or recharge
                    // callback ends the request.
                    showPrompt("");
                    // Requests the member's assets with mHandler as the reply target; case 3 of
                    // mHandler is the path that passes an AssetModel on to recharge(model).
                    UserAssetsFunction.queryAssetsDetails(user.getMemberId(),
                            "", "", "", "0", "10",
                            mHandler);
                }
            } else {
                Toast.makeText(getApplicationContext(), "请输入充值金额",
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "请输入有效金额",
                    Toast.LENGTH_SHORT).show();
        }
    }

}
