/*
 * Lets a logged-in member top up their account balance by picking a preset amount or typing one,
 * then choosing one of four payment channels held in rechargeWay. For WeChat, Alipay and the 易极
 * channel, the pay button shows PaymentUi and triggers its listener, which queries asset details.
 * The reply reaches mHandler as message 3 and is passed to recharge(), which sends the recharge
 * request. The server's follow-up messages 27 and 28 then hand an Alipay order string or WeChat
 * parameters to PaymentUi. The shared-balance channel skips the asset query and calls
 * ShortShareFunction directly. WeChat outcomes come back as a broadcast that MyBroadcastReciver
 * turns into finish() or a retry dialog, and that receiver is only registered between onResume and
 * onPause.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShortShareFunction;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.AssetModel;
import com.lanlatro.epark.wuzhong.model.Mybalance;
import com.lanlatro.epark.wuzhong.model.PayWxModel;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.widget.AlertDialog;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.ice.ICEApplication;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import java.util.Date;

/**
 * Implements IWXAPIEventHandler, but its two callbacks only hide the prompt and log; the actual
 * handling of WeChat payment results is done by the broadcast receiver.
 */
public class AccountRechargeActivity extends BaseActivity implements IWXAPIEventHandler {


    private Button btnPay;
    EditText et_amount_input;
    /**
     * The four preset amount buttons; at most one is shown highlighted, and afterTextChanged
     * clears the highlight once the text no longer equals a preset value.
     */
    TextView tv_50, tv_100, tv_200, tv_300;
    private TextView tv_rechargeyh;
    private RelativeLayout layoutRechargeWx;
    private RelativeLayout layoutRechargeAlipay;
    private RelativeLayout layoutRechargeYj;
    private View vLlRechargeShared;
    private TextView vTvShareAmount;

    /**
     * Channel check icons; each channel row's click handler sets its own icon checked and the
     * other three unchecked.
     */
    private ImageView ivRechargeWxChecked, ivRechargeAlipayChecked, ivRechargeYjChecked,ivRechargeSharedChecked;

    private Resources resources;
    private BaseTitle titleUi;
    private PaymentUi paymentUi;
    UserModel user;
    /**
     * The selected channel, matched by exact string in both the pay button handler and recharge(),
     * so the four literals must stay identical in every place they appear.
     */
    private String rechargeWay = "微信支付";
    /**
     * Kept across broadcasts so a result that arrives while a dialog is showing replaces that
     * dialog instead of stacking a second one.
     */
    private AlertDialog dialog;
    /**
     * Created in initView and registered or unregistered in onResume and onPause; initView must
     * therefore run before the first onResume.
     */
    private MyBroadcastReciver mMyBrodcastReciver;
    private IntentFilter mIntentFilter;
    private UserAssetsFunction userFunction;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 服务器无数据
                case 0:
                    hidePrompt();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.text_service_error), Toast.LENGTH_SHORT).show();
                    break;
                // 服务器返回的提示信息
                case 1:
                    hidePrompt();
                    String msgstr = msg.obj.toString();
                    Toast.makeText(getApplicationContext(), msgstr, Toast.LENGTH_SHORT).show();
                    break;
                // 充值结果
                case 1003:
                    hidePrompt();
                    // Clears the amount; the resulting text change also removes any preset
                    // highlight through afterTextChanged.
                    et_amount_input.setText("");
                    break;
                // 网络连接超时
                case 2:
                    hidePrompt();
                    Toast.makeText(AccountRechargeActivity.this, "网络连接超时", Toast.LENGTH_SHORT).show();
                    break;
                // 红包查询结果
                case 4004:
                    hidePrompt();
                    tv_rechargeyh.setText("");
                    break;
                // 共享余额
                case 1314:
                    // The shared-balance query may deliver null, which is shown as a zero
                    // available amount instead of failing.
                    Mybalance balance = (Mybalance) msg.obj;
                    if (balance!=null){
                        vTvShareAmount.setText("可充值"+balance.getFundavl()+"元");
                    }else{
                        vTvShareAmount.setText("可充值0.00元");
                    }
                    break;
                // 支付宝订单信息
                case 27:
                    String orderInfo = (String) msg.obj;
                    // Alipay order string returned by the recharge request; PaymentUi launches the
                    // payment, and its result returns through onAliReturn.
                    paymentUi.payAli(orderInfo);
                    break;
                // 微信支付参数
                case 28:
                    PayWxModel payWxModel = (PayWxModel) msg.obj;
                    paymentUi.payWx(payWxModel, AccountRechargeActivity.this);
                    break;
                // 账户资产信息
                case 3:
                    AssetModel assets = (AssetModel) msg.obj;
                    // Asset details arrive here after onPayWx, onPayAli or onPayYj, and recharge()
                    // reads the security account code and assets code from them.
                    recharge(assets);
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Clears any loading prompt still showing when the activity returns to the foreground, for
        // example after an external payment screen.
        hidePrompt();
        // Paired with unregisterReceiver in onPause, so a WeChat result broadcast is only handled
        // while this screen is in the foreground.
        registerReceiver(mMyBrodcastReciver, mIntentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(mMyBrodcastReciver);
    }

    // 将光标定位到文字后面
    protected void setSpan() {
        // Called after a preset button replaces the text, so the cursor sits after the inserted
        // digits and not at position 0.
        CharSequence text = et_amount_input.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * asset is only null on the shared path, where the pay button calls recharge(null); the Alipay
     * and WeChat branches dereference it. The fourth argument selects the channel: "1" for Alipay
     * and "2" for WeChat. Both timestamp arguments are formatted from the same Date.
     */
    public void recharge(AssetModel asset) {
        Date date = new Date();
        if ("支付宝支付".equals(rechargeWay)) {
            userFunction.recharge(user.getMemberId(), asset.getSecurityAccountCode(), asset.getAssetscode(),
                    "1", user.getPassword(), et_amount_input.getText().toString().trim(), Tool.formatToYMDHMS(date),
                    "1", Tool.formatToYMDHMS(date), "停车会员充值", "356209051579537", mHandler);
        } else if ("共享支付".equals(rechargeWay)) {
            String money=et_amount_input.getText().toString().trim();
            // The shared path transfers income to balance directly; the callback hides the prompt
            // that the pay button showed, finishes on success and otherwise toasts obj's text.
            ShortShareFunction.IncomeToBalance(this,user.getMemberId(), money,new RequestCallback() {
                @Override
                public void onResult(boolean successful, Object obj,int code) {
                    AccountRechargeActivity.this.hidePrompt();
                    if (successful){
                        Toast.makeText(getApplicationContext(), "充值成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }else{
                        String data=obj.toString();
                        Toast.makeText(getApplicationContext(), data, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if ("微信支付".equals(rechargeWay)) {
            String fundamt=et_amount_input.getText().toString().trim();
            // The server's reply carries WeChat parameters back as message 28; nothing is paid
            // until PaymentUi.payWx runs.
            userFunction.recharge(user.getMemberId(), asset.getSecurityAccountCode(), asset.getAssetscode(), "2",
                    user.getPassword(), fundamt, Tool.formatToYMDHMS(date), "1",
                    Tool.formatToYMDHMS(date), "停车会员充值", "356209051579537",
                    mHandler);
        } else if ("易极支付".equals(rechargeWay)) {

        }
    }

    /**
     * Returns all four presets to grey text on the round background; it is called before one
     * preset is highlighted and whenever the typed text stops matching a preset.
     */
    public void resetTextColorAndDraw() {
        tv_50.setTextColor(Color.parseColor("#CCCCCC"));
        tv_100.setTextColor(Color.parseColor("#CCCCCC"));
        tv_200.setTextColor(Color.parseColor("#CCCCCC"));
        tv_300.setTextColor(Color.parseColor("#CCCCCC"));
        tv_50.setBackgroundResource(R.drawable.ysj_recharge_round);
        tv_100.setBackgroundResource(R.drawable.ysj_recharge_round);
        tv_200.setBackgroundResource(R.drawable.ysj_recharge_round);
        tv_300.setBackgroundResource(R.drawable.ysj_recharge_round);
    }

    @Override
    public void onReq(BaseReq req) {
        hidePrompt();
    }

    @Override
    public void onResp(BaseResp resp) {
        hidePrompt();
        // Only logs the response; finishing or retrying is decided in MyBroadcastReciver.
        Log.d("onResp", "WX===: " + resp.errCode + " error String=　" + resp.errStr);
        // 5: 微信支付
        if (resp.getType() == 5) {
            Log.d("onResp", "WX===: " + resp.errStr);
        }
    }

    /**
     * Turns the WeChat payment broadcast into an outcome: errCode 0 with type 5 closes the screen,
     * and any other combination shows a retry dialog.
     */
    private class MyBroadcastReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.lanlatro.epark.wuzhong.wxpay")) {
                // The defaults (ErrCode 1, getType 1000) mean a broadcast that lacks these extras
                // never counts as a success.
                int errCode = intent.getIntExtra("ErrCode", 1);
                int getType = intent.getIntExtra("getType", 1000);
                if (errCode == 0 && getType == 5) {
                    // 充值成功，关闭当前页面
                    finish();
                } else {
                    // A dialog that is showing is dismissed and reused; if none exists or it is
                    // hidden, a new AlertDialog is built.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    } else {
                        dialog = new AlertDialog(AccountRechargeActivity.this);
                    }
                    dialog.builder().setTitle("充值");
                    switch (errCode) {
                        // Reached when errCode is 0 but the type is not 5; no message is set, and
                        // the dialog still gets the generic continue/cancel buttons below.
                        case BaseResp.ErrCode.ERR_OK:
                            break;
                        // User cancel gets its own button pair, with "leave" finishing and
                        // "continue" dismissing; the check after the switch skips the generic
                        // buttons for this case.
                        case BaseResp.ErrCode.ERR_USER_CANCEL:
                            dialog.setMsg("您已取消充值，不要这么残忍的离开好吗？");
                            dialog.setPositiveButton("残忍离开", new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            }).setNegativeButton("继续充值", new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            }).show();
                            break;
                        case BaseResp.ErrCode.ERR_AUTH_DENIED:
                            dialog.setMsg("微信认证被否决，是否继续充值？");
                            break;
                        case BaseResp.ErrCode.ERR_SENT_FAILED:
                            dialog.setMsg("请求发送失败，是否继续充值？");
                            break;
                        case BaseResp.ErrCode.ERR_COMM:
                            dialog.setMsg("充值失败，是否继续充值？");
                            break;
                        case BaseResp.ErrCode.ERR_UNSUPPORT:
                            dialog.setMsg("充值过程发生错误，是否继续充值？");
                            break;
                    }
                    // Every code other than user cancel shares these buttons: continue only
                    // dismisses so the user can pay again, and cancel finishes the activity.
                    if (errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
                        dialog.setPositiveButton("继续充值", new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).show();
                    }
                }
            }
        }

    }

    /**
     * Replaces all existing filters on the field with one LengthFilter subclass. It rejects the
     * whole insertion instead of truncating it: with maxLength 4 and dest "300", typing "12" at
     * the end gives 2+3-0=5>4, so nothing is inserted, while replacing a selected "00" with "12"
     * gives 2+3-2=3, which is accepted.
     */
    private void limitEditTextMaxLength(EditText editText, final int maxLength) {
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength) {
                    @Override
                    public CharSequence filter(CharSequence source, int start,
                                               int end, Spanned dest, int dstart, int dend) {
                        // Compares against the current length of dest, minus the text about to be
                        // replaced.
                        if (source.length() + dest.length() - (dend - dstart) > maxLength) {
                            return "";
                        }
                        return source;
                    }
                }
        });
    }

    @Override
    protected void setContentView() {
        titleUi = new BaseTitle(this, true);
        paymentUi = new PaymentUi(this);
        setLayoutId(R.layout.activity_account_recharge);
    }

    @Override
    public void onEventMainThread(AllEvents event) {

    }


    @Override
    protected void initView() {
        resources = getResources();
        mIntentFilter = new IntentFilter();
        // 添加接收者、过滤器，用于等待GETWEIXINPAY支付结果，并提示信息、及重新支付
        mIntentFilter.addAction("com.lanlatro.epark.wuzhong.wxpay");
        mMyBrodcastReciver = new MyBroadcastReciver();
        paymentUi.setInitialization();
        et_amount_input = (EditText) this.findViewById(R.id.et_amount_input);
        tv_50 = (TextView) this.findViewById(R.id.tv_50);
        tv_100 = (TextView) this.findViewById(R.id.tv_100);
        tv_200 = (TextView) this.findViewById(R.id.tv_200);
        tv_300 = (TextView) this.findViewById(R.id.tv_300);
        tv_rechargeyh = (TextView) this.findViewById(R.id.tv_rechargeyh);
        btnPay = (Button) this.findViewById(R.id.btnPay);
        layoutRechargeWx = (RelativeLayout) findViewById(R.id.layoutRechargeWx);
        layoutRechargeAlipay = (RelativeLayout) findViewById(R.id.layoutRechargeAlipay);
        vLlRechargeShared=  findViewById(R.id.vLlRechargeShared);
        layoutRechargeYj = (RelativeLayout) findViewById(R.id.layoutRechargeYj);
        ivRechargeWxChecked = (ImageView) findViewById(R.id.ivRechargeWxChecked);
        ivRechargeAlipayChecked = (ImageView) findViewById(R.id.ivRechargeAlipayChecked);
        ivRechargeSharedChecked= (ImageView) findViewById(R.id.ivRechargeSharedChecked);
        ivRechargeYjChecked = (ImageView) findViewById(R.id.ivRechargeYjChecked);
        vTvShareAmount=(TextView)findViewById(R.id.vTvShareAmount);
        // Caps typed input at 4 characters, so a value typed into the field is at most 9999.
        limitEditTextMaxLength(et_amount_input, 4);
        // Each channel row checks its own icon, unchecks the other three and records its channel
        // string, which only takes effect on the next pay click.
        layoutRechargeWx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ivRechargeWxChecked.setImageResource(R.drawable.recharge_checked);
                ivRechargeAlipayChecked.setImageResource(R.drawable.recharge_unchecked);
                ivRechargeSharedChecked.setImageResource(R.drawable.recharge_unchecked);
                ivRechargeYjChecked.setImageResource(R.drawable.recharge_unchecked);
                rechargeWay = "微信支付";
            }
        });
        layoutRechargeAlipay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ivRechargeWxChecked.setImageResource(R.drawable.recharge_unchecked);
                ivRechargeAlipayChecked.setImageResource(R.drawable.recharge_checked);
                ivRechargeSharedChecked.setImageResource(R.drawable.recharge_unchecked);
                ivRechargeYjChecked.setImageResource(R.drawable.recharge_unchecked);
                rechargeWay = "支付宝支付";
            }
        });
        vLlRechargeShared.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ivRechargeWxChecked.setImageResource(R.drawable.recharge_unchecked);
                ivRechargeAlipayChecked.setImageResource(R.drawable.recharge_unchecked);
                ivRechargeSharedChecked.setImageResource(R.drawable.recharge_checked);
                ivRechargeYjChecked.setImageResource(R.drawable.recharge_unchecked);
                rechargeWay = "共享支付";
            }
        });
        layoutRechargeYj.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ivRechargeWxChecked.setImageResource(R.drawable.recharge_unchecked);
                ivRechargeAlipayChecked.setImageResource(R.drawable.recharge_unchecked);
                ivRechargeSharedChecked.setImageResource(R.drawable.recharge_unchecked);
                ivRechargeYjChecked.setImageResource(R.drawable.recharge_checked);
                rechargeWay = "易极支付";
            }
        });
        // Validates the amount before dispatching. An empty value gets "请输入充值金额"; a value that
        // does not parse, such as "12a", throws NumberFormatException, which the catch turns into
        // "请输入有效金额"; a value over 50000 is refused.
        btnPay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String amount = et_amount_input.getText().toString().trim();
                    if (!"".equals(amount)) {
                        if (Double.parseDouble(amount) > 50000) {
                            Toast.makeText(getApplicationContext(), "输入金额请小于50000元", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            ICEApplication.closeKeyboard(et_amount_input);
                            // The four checks are independent ifs, but rechargeWay equals at most
                            // one of the literals, so only one branch runs. The PaymentUi channels
                            // call the listener directly right after show().
                            if ("微信支付".equals(rechargeWay)) {
                                paymentUi.show();
                                paymentUi.mPaymentInfoListener.onPayWx();
                            }
                            if ("支付宝支付".equals(rechargeWay)) {
                                paymentUi.show();
                                paymentUi.mPaymentInfoListener.onPayAli();
                            }
                            if ("共享支付".equals(rechargeWay)) {
                                // The shared channel has no asset lookup, so recharge is called
                                // with null, and the shared branch never reads asset.
                                showPrompt("加载中...");
                                recharge(null);
                            }
                            if ("易极支付".equals(rechargeWay)) {
                                paymentUi.show();
                                paymentUi.mPaymentInfoListener.onPayYj();
                            }
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "请输入充值金额", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "请输入有效金额", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // All three pay callbacks send the same asset-details query (offset "0", size "10"). The
        // reply comes back as message 3, and recharge() then picks the request from the current
        // rechargeWay.
        paymentUi.setPaymentInfoListener(new PaymentUi.PaymentInfoListener() {
            @Override
            public void onPayWx() {
                showPrompt("加载中...");
                //查询微信充值明细
                userFunction.queryAssetsDetails(user.getMemberId(),"","","","0","10",mHandler);
            }

            @Override
            public void onPayAli() {
                showPrompt("加载中...");
                userFunction.queryAssetsDetails(user.getMemberId(),"","","","0","10",mHandler);
            }

            @Override
            public void onPayYj() {
                showPrompt("加载中...");
                userFunction.queryAssetsDetails(user.getMemberId(),"","","","0","10",mHandler);
            }

            @Override
            public void onAliReturn(boolean isOk, String msg) {
                AccountRechargeActivity.this.hidePrompt();
                if (isOk) {
                    finish();
                } else {
                    Toast.makeText(AccountRechargeActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onWxError() {
                AccountRechargeActivity.this.hidePrompt();
                Toast.makeText(AccountRechargeActivity.this, "未安装微信无法使用微信支付", Toast.LENGTH_SHORT).show();
            }
        });

        // Each preset resets all four buttons, highlights itself, then sets the text.
        // afterTextChanged sees an exact preset value and leaves the highlight in place, and
        // setSpan moves the cursor to the end.
        tv_50.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTextColorAndDraw();
                tv_50.setTextColor(resources.getColor(R.color.menu_bg_h));
                tv_50.setBackgroundResource(R.drawable.icon_acc_special_h);
                et_amount_input.setText("50");
                setSpan();
            }
        });
        tv_100.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTextColorAndDraw();
                tv_100.setTextColor(resources.getColor(R.color.menu_bg_h));
                tv_100.setBackgroundResource(R.drawable.icon_acc_special_h);
                et_amount_input.setText("100");
                setSpan();
            }
        });
        tv_200.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTextColorAndDraw();
                tv_200.setTextColor(resources.getColor(R.color.menu_bg_h));
                tv_200.setBackgroundResource(R.drawable.icon_acc_special_h);
                et_amount_input.setText("200");
                setSpan();
            }
        });
        tv_300.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTextColorAndDraw();
                tv_300.setTextColor(resources.getColor(R.color.menu_bg_h));
                tv_300.setBackgroundResource(R.drawable.icon_acc_special_h);
                et_amount_input.setText("300");
                setSpan();
            }
        });
        et_amount_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text except exactly "50", "100", "200" or "300" clears the highlight. For
                // example, typing "500" after choosing 50 resets it, while typing "50" by hand
                // keeps whatever state the buttons already had.
                if (!et_amount_input.getText().toString().trim()
                        .equals("50")
                        && !et_amount_input.getText().toString().trim()
                        .equals("100")
                        && !et_amount_input.getText().toString().trim()
                        .equals("200")
                        && !et_amount_input.getText().toString().trim()
                        .equals("300")) {
                    resetTextColorAndDraw();
                }
            }
        });
        // Starts with no preset highlighted.
        resetTextColorAndDraw();
        titleUi.setInitialization();
        userFunction = new UserAssetsFunction();
        titleUi.getTxtTitle().setText("账户充值");
        // The member comes from the in-memory Cache; its id and password are read later by
        // recharge() and the query calls.
        user = Cache.getUser();
        if (user == null) {
            this.finish();
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        // Both queries post their replies to mHandler, whose branches hide this prompt.
        showPrompt("请求中……");
        userFunction.queryRedPacket("","2",mHandler);
        userFunction.queryAssetsCollect(user.getMemberId(),"","4",mHandler);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
