/*
 * Shows the amount due for a parking stay or for a batch of escape (unpaid exit) records, and
 * collects it by account balance, Alipay, WeChat or the BankABCCaller app. The models arrive as
 * intent extras; initView reads them, and selectedPayFlag and initDataView compute the shown
 * amount from the parking fee, the best coupon, the amount already paid and the discount
 * multiplier. The pay button runs pay(), which either settles directly through UserAssetsFunction
 * or builds order parameters in setParams and hands the returned order data to PaymentUi. Success
 * may come from a balance callback, an Alipay result code, a WeChat broadcast or a bank return
 * extra seen in onResume, and every path ends in go2Succ. mPayFlag (the chosen channel) and
 * mPayStyle (3 for escape records) steer every step.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AssetsModel;
import com.lanlatro.epark.wuzhong.model.BestCoupon;
import com.lanlatro.epark.wuzhong.model.CalcParkingModel;
import com.lanlatro.epark.wuzhong.model.EscapeModel;
import com.lanlatro.epark.wuzhong.model.ParkingParkModel;
import com.lanlatro.epark.wuzhong.model.PayWxModel;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.tool.HttpToolEx;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.PaymentUi;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.example.caller.BankABCCaller;
import com.ice.model.ICEParameterModel;
import com.ice.util.ICESystem;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结算界面
 */
public class PayActivity extends BaseActivity implements IWXAPIEventHandler, View.OnClickListener {
    /**
     * Intent extra keys that callers must use to pass the models, the pay style and the discount;
     * initView reads each one back by the same key.
     */
    public static final String ASSETS_MODEL = "assets_model";
    public static final String BEST_COUPON_MODEL = "best_coupon_model";
    public static final String CALC_MODEL = "calc_model";
    public static final String ESCAPE_MODEL = "escape_model";
    public static final String PARKING_DISCOUNT = "parking_discount";
    public static final String PARKING_MODEL = "parking_model";
    public static final String PAY_STYLE = "pay_style";
    /**
     * Read once when the activity is constructed; if it is null, checkParams returns an error and
     * no payment call is made.
     */
    UserModel user = Cache.getUser();
    /*
    0=余额支付,1=支付宝,2=微信,3=银行卡
     */
    private int mPayFlag = 0;
    /*
    支付类型,通过PAY_STYLE传入,3=逃逸补缴
     */
    private int mPayStyle = 1;
    /**
     * Filled by setParams with the endpoint that matches the chosen channel and pay style.
     */
    private String mUrl;
    /*
    帐户余额
     */
    private TextView mBalance;
    /*
    停车场名
     */
    private TextView mParkName;
    /*
    应付金额
     */
    private TextView mParkAmt;
    /*
    已付金额
     */
    private TextView mPaidAmt;
    /*
    余额标识
     */
    private ImageView mBalanceIcon;
    /*
    银行卡标识
     */
    private ImageView mBankIcon;
    /*
    微信支付标识
     */
    private ImageView mWeixinIcon;
    /*
    支付宝标识
     */
    private ImageView mAlipayIcon;
    /*
    立即支付按钮
     */
    private Button mPayBtn;
    private BaseTitle mTitle;

    /**
     * Supplies the balance shown next to the balance option and checked before an escape payment
     * by balance.
     */
    private AssetsModel mAssetModel;
    /*
    最优优惠券
    */
    private BestCoupon mBestCoupon;
    /*
    结算参数
     */
    private CalcParkingModel mCalcModel;
    /**
     * Its serial number and car id identify the stay in every order, and its trade order id tells
     * payForParkingByBalance whether part of the fee was paid before.
     */
    private ParkingParkModel mParkingModel;
    /**
     * Escape records passed as a parcelable list; when present they replace the parking fee with
     * their total outstanding amount.
     */
    private ArrayList<EscapeModel> escapes;
    private boolean isPay = false;
    /*
    微信支付结果广播
     */
    private MyBroadcastReciver mMyBrodcastReciver;
    /**
     * Matches only the WeChat result action that MyBroadcastReciver handles.
     */
    private IntentFilter mIntentFilter;

    /**
     * Handles the Alipay and WeChat client calls; created in setContentView so that initView can
     * initialize it.
     */
    private PaymentUi paymentUi;

    /**
     * Multiplier on the fee (0.8 charges 80 percent); 0 from a missing extra means no discount is
     * applied.
     */
    private float mDiscount = 0;

    /**
     * Every message hides the progress prompt and re-enables the pay button before it is
     * dispatched, so any failure path leaves the button usable.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            hidePrompt();
            mPayBtn.setEnabled(true);
            if (PayActivity.this == null) return;
            switch (msg.what) {
                case 0:
                    hidePrompt();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.text_service_error), Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    hidePrompt();
                    Object text1 = msg.obj;
                    String str = text1.toString();
                    Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    hidePrompt();
                    if (PayActivity.this == null) return;
                    Toast.makeText(PayActivity.this, "网络连接超时", Toast.LENGTH_SHORT).show();
                    break;
                // Message 28001 carries a signed Alipay order string and 28000 a PayWxModel; both
                // go straight to PaymentUi.
                case 28001:
                    String sign = (String) msg.obj;
                    paymentUi.payAli(sign);
                    break;
                case 28000:
                    PayWxModel model = (PayWxModel) msg.obj;
                    Log.e("wx", "wx model " + model.toString());
                    paymentUi.payWx(model, PayActivity.this);
                    break;
                // The common success path: the Alipay 9000 result, the WeChat broadcast and the
                // bank return in onResume all send this message.
                case 9999997:
                    go2Succ();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on initView having already created mMyBrodcastReciver and mIntentFilter during
        // super.onCreate; otherwise there is no receiver or filter to register.
        registerReceiver(mMyBrodcastReciver, mIntentFilter);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the receiver cannot post to the handler after the
        // activity is gone.
        unregisterReceiver(mMyBrodcastReciver);
        super.onDestroy();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void setContentView() {
        // The title and PaymentUi are created here, before initView calls setInitialization on
        // both.
        mTitle = new BaseTitle(this, true);
        paymentUi = new PaymentUi(this);
        setLayoutId(R.layout.pay_for_parking);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty from_bankabc_param extra on the intent is taken as a finished bank payment
        // and routed to the success screen.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("from_bankabc_param"))) {
            isPay = true;
            Message msg = new Message();
            msg.what = 9999997;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Filter and receiver are only built here; onCreate registers them.
        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("com.lanlatro.epark.wuzhong.wxpay");
        mMyBrodcastReciver = new MyBroadcastReciver();
        // Defaults to 1 when the extra is missing; pay() acts only for styles 1, 2 and 3.
        mPayStyle = intent.getIntExtra(PAY_STYLE, 1);
        mParkingModel = (ParkingParkModel) intent.getSerializableExtra(PARKING_MODEL);
        mCalcModel = (CalcParkingModel) intent.getSerializableExtra(CALC_MODEL);
        mAssetModel = (AssetsModel) intent.getSerializableExtra(ASSETS_MODEL);
        escapes = intent.getParcelableArrayListExtra(ESCAPE_MODEL);
        mBestCoupon = (BestCoupon) intent.getSerializableExtra(BEST_COUPON_MODEL);
        mDiscount = intent.getFloatExtra(PARKING_DISCOUNT, 0);

        paymentUi.setInitialization();
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("支付");
        mBalance = (TextView) findViewById(R.id.balance);
        mParkName = (TextView) findViewById(R.id.park_name);
        mParkAmt = (TextView) findViewById(R.id.pay_money);
        mPaidAmt = (TextView) findViewById(R.id.already_pay_money);
        mBalanceIcon = (ImageView) findViewById(R.id.balance_icon);
        mBankIcon = (ImageView) findViewById(R.id.bank_icon);
        mWeixinIcon = (ImageView) findViewById(R.id.weixin_icon);
        mAlipayIcon = (ImageView) findViewById(R.id.alipay_icon);

        findViewById(R.id.balance_container).setOnClickListener(this);
        findViewById(R.id.bank_pay_container).setOnClickListener(this);
        findViewById(R.id.wx_pay_container).setOnClickListener(this);
        findViewById(R.id.zfb_pay_container).setOnClickListener(this);
        mPayBtn = (Button) findViewById(R.id.pay_right_now);

        // Balance is the default channel; for styles other than 3 this dereferences mCalcModel, so
        // a calc model must be passed in.
        selectedPayFlag(0);
        initListener();
        initDataView();
    }

    /**
     * 填充数据
     */
    private void initDataView() {
        mParkName.setText("吴中停车");
        float parkamt;
        // Fee 10, coupon 3, nothing paid and discount 0.8 gives (10 - 3) * 0.8 = 5.60; with 5
        // already paid the coupon is skipped and 10 - 5 = 5.00 is multiplied instead.
        if (mCalcModel != null) {
            parkamt = mCalcModel.getParkamt();
            if (mBestCoupon != null && mParkingModel != null&&mCalcModel.getPaidamt()<=0) {//优惠券
                parkamt = parkamt - mBestCoupon.getCoupons_value();
            }
            if (mParkingModel != null && mCalcModel.getPaidamt() > 0) {
                parkamt = parkamt - mCalcModel.getPaidamt();
            }
            if (mDiscount > 0 && mPayFlag == 0) {
                parkamt = parkamt * mDiscount;
            }
            mParkAmt.setText("¥" + Tool.formatMoneyToString(parkamt));
        }

        // Balance line is shown only when an assets model was passed in.
        if (mAssetModel != null) {
            mBalance.setText("(账户余额" + "¥" + Tool.formatMoneyToString(mAssetModel.getFundbal()) + ")");
        }


        if (mParkingModel != null) {
            mParkingModel.getPreamt();
            mParkingModel.getTradeorderid();
        }
        // Escape records take priority: their outstanding total overwrites the parking amount set
        // above.
        if (escapes != null && escapes.size() > 0) {
            mParkAmt.setText("¥" + Tool.formatMoneyToString(getTotalTransAmt()));
        }
    }

    /**
     * Sums each record's parking fee minus its already-paid trade amount; two records with fee 10
     * and trade "4", and fee 5 and an unparseable trade, give 6 + 5 = 11.
     */
    private float getTotalTransAmt() {
        float totalTransAmt = 0;
        if (escapes == null || escapes.size() <= 0) return totalTransAmt;
        for (EscapeModel escape : escapes) {
            String amount = escape.getTradeamount();
            float transAmt = 0;
            try {
                // A null or non-numeric trade amount throws, is caught, and counts as 0, so that
                // record's full fee is owed.
                transAmt = Float.parseFloat(amount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            totalTransAmt += escape.getParkamt() - transAmt;
        }
        return totalTransAmt;
    }

    /**
     * Joins serial numbers as "A|B|", keeping the trailing separator; setParams sends this as the
     * serilno of an escape order.
     */
    private String getTotalSerialnoInfo() {
        StringBuffer stringBuffer = new StringBuffer();
        if (escapes == null || escapes.size() <= 0) return stringBuffer.toString();
        for (EscapeModel escape : escapes) {
            // Every serial number is followed by "|", including the last one.
            stringBuffer.append(escape.getSerialno() + "|");
        }
        return stringBuffer.toString();
    }

    /*逃逸信息
     * 每条记录依次拼接以下字段,字段间以","分隔,记录间以"|"分隔:
     * 流水号,停车场编号,停车费用,实收金额,入场类型,车牌号,入场时间,出场时间,区域,已付金额
     */
    private String getEscapeInfo() {
        StringBuffer stringBuffer = new StringBuffer();
        if (escapes != null && escapes.size() > 0) {
            for (EscapeModel escape : escapes) {
                stringBuffer.append(escape.getSerialno() + ",");
                stringBuffer.append(escape.getPark_code() + ",");
                stringBuffer.append(Tool.formatMoneyToString(escape.getParkamt()) + ",");
                stringBuffer.append(Tool.formatMoneyToString(escape.getChargeamt()) + ",");
                stringBuffer.append(escape.getInbatch() + ",");
                stringBuffer.append(escape.getCar_id() + ",");
                stringBuffer.append(escape.getIntime() + ",");
                stringBuffer.append(escape.getOuttime() + ",");
                stringBuffer.append(escape.getRegion_code() + ",");
                // The last field uses the same parse-or-zero rule as getTotalTransAmt, so both
                // agree on what counts as already paid.
                String amount = escape.getTradeamount();
                float transAmt = 0;
                try {
                    transAmt = Float.parseFloat(amount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each record ends with "|" in place of a comma, the last record included.
                stringBuffer.append(Tool.formatMoneyToString(transAmt) + "|");
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Only the balance, WeChat and Alipay icons get their own listeners here; the bank option is
     * chosen through its container in onClick.
     */
    private void initListener() {
        mBalanceIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPayFlag(0);
            }
        });
        mWeixinIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPayFlag(2);
            }
        });
        mAlipayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPayFlag(1);
            }
        });
        mPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        // Only the Alipay result and the missing-WeChat case do anything; the other callbacks are
        // empty.
        paymentUi.setPaymentInfoListener(new PaymentUi.PaymentInfoListener() {
            @Override
            public void onPayAli() {

            }

            @Override
            public void onPayWx() {

            }

            @Override
            public void onPayYj() {

            }

            /*
                9000	支付成功
                6001	用户取消
                4000	系统繁忙
                其它	直接提示
             */
            @Override
            public void onAliReturn(boolean isSign, String memo) {
                // Hides the prompt shown by placeOrder2Lbm before reporting the Alipay outcome.
                if (PayActivity.this==null)return;
                hidePrompt();
                Log.e("gcl", "isSign " + isSign + " memo=: " + memo);
                // Result code 9000 sends the success message; other codes only toast, and unknown
                // codes show the memo text itself.
                if ("9000".equals(memo)) {
                    isPay = true;
                    Message msg = new Message();
                    msg.what = 9999997;
                    mHandler.sendMessage(msg);
                } else if ("6001".equals(memo)) {
                    Toast.makeText(PayActivity.this, "取消支付!", Toast.LENGTH_SHORT).show();
                } else if ("4000".equals(memo)) {
                    Toast.makeText(PayActivity.this, "系统繁忙!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PayActivity.this, memo, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onWxError() {
                // Called when WeChat is not installed; the user stays on this screen and may pick
                // another channel.
                if (PayActivity.this==null)return;
                hidePrompt();
                Toast.makeText(PayActivity.this, "未安装微信无法使用微信支付", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * 显示选中的支付方式
     *
     * @param payFlag
     */
    private void selectedPayFlag(int payFlag) {
        // Records the channel that pay() will dispatch on, then moves the selected radio image and
        // recomputes the shown amount.
        mPayFlag = payFlag;
        if (payFlag == 0) {//余额
            mBalanceIcon.setBackgroundResource(R.drawable.ic_radio_btn_selected);
            mBankIcon.setBackgroundResource(R.drawable.ic_radio_btn);
            mWeixinIcon.setBackgroundResource(R.drawable.ic_radio_btn);
            mAlipayIcon.setBackgroundResource(R.drawable.ic_radio_btn);
            // For escape payments the amount shown by initDataView is kept, because it does not
            // depend on the channel.
            if (mPayStyle == 3) return;
            // The coupon applies only when nothing has been paid yet; if something has been paid,
            // that amount is subtracted instead.
            float parkamt = mCalcModel.getParkamt();
            if (mBestCoupon != null && mParkingModel != null&&mCalcModel.getPaidamt()<=0) {
                parkamt = parkamt - mBestCoupon.getCoupons_value();
            }
            if (mParkingModel != null && mCalcModel.getPaidamt() > 0) {
                parkamt = parkamt - mCalcModel.getPaidamt();
            }
            // The discount multiplier is applied only in the balance branch and only when the
            // parking model reports nothing paid; the other channels show the amount before
            // discount.
            if (mDiscount > 0 && mParkingModel != null&&mParkingModel.getPaidAmt()<=0) {
                parkamt = parkamt * mDiscount;
            }
            mParkAmt.setText("¥" + Tool.formatMoneyToString(parkamt));
        } else if (payFlag == 3) {//银行卡支付
            mBalanceIcon.setBackgroundResource(R.drawable.ic_radio_btn);
            mBankIcon.setBackgroundResource(R.drawable.ic_radio_btn_selected);
            mWeixinIcon.setBackgroundResource(R.drawable.ic_radio_btn);
            mAlipayIcon.setBackgroundResource(R.drawable.ic_radio_btn);
            if (mPayStyle == 3) return;
            // Bank, WeChat and Alipay branches compute the same coupon and paid-amount deduction
            // with no discount.
            float parkamt = mCalcModel.getParkamt();
            if (mBestCoupon != null && mParkingModel != null&&mCalcModel.getPaidamt()<=0) {
                parkamt = parkamt - mBestCoupon.getCoupons_value();
            }
            if (mParkingModel != null && mCalcModel.getPaidamt() > 0) {
                parkamt = parkamt - mCalcModel.getPaidamt();
            }
            mParkAmt.setText("¥" + Tool.formatMoneyToString(parkamt));
        } else if (payFlag == 2) {//微信
            mBalanceIcon.setBackgroundResource(R.drawable.ic_radio_btn);
            mBankIcon.setBackgroundResource(R.drawable.ic_radio_btn);
            mWeixinIcon.setBackgroundResource(R.drawable.ic_radio_btn_selected);
            mAlipayIcon.setBackgroundResource(R.drawable.ic_radio_btn);
            if (mPayStyle == 3) return;
            float parkamt = mCalcModel.getParkamt();
            if (mBestCoupon != null && mParkingModel != null&&mCalcModel.getPaidamt()<=0) {
                parkamt = parkamt - mBestCoupon.getCoupons_value();
            }
            if (mParkingModel != null && mCalcModel.getPaidamt() > 0) {
                parkamt = parkamt - mCalcModel.getPaidamt();
            }
            mParkAmt.setText("¥" + Tool.formatMoneyToString(parkamt));
        } else if (payFlag == 1) {//支付宝
            mBalanceIcon.setBackgroundResource(R.drawable.ic_radio_btn);
            mBankIcon.setBackgroundResource(R.drawable.ic_radio_btn);
            mWeixinIcon.setBackgroundResource(R.drawable.ic_radio_btn);
            mAlipayIcon.setBackgroundResource(R.drawable.ic_radio_btn_selected);
            if (mPayStyle == 3) return;
            float parkamt = mCalcModel.getParkamt();
            if (mBestCoupon != null && mParkingModel != null&&mCalcModel.getPaidamt()<=0) {
                parkamt = parkamt - mBestCoupon.getCoupons_value();
            }
            if (mParkingModel != null && mCalcModel.getPaidamt() > 0) {
                parkamt = parkamt - mCalcModel.getPaidamt();
            }
            mParkAmt.setText("¥" + Tool.formatMoneyToString(parkamt));
        }
    }

    /**
     * 开始支付
     */
    private void pay() {
        // Styles outside 1 to 3 make the button do nothing.
        if (mPayStyle == 1 || mPayStyle == 2 || mPayStyle == 3) {
            switch (mPayFlag) {
                case 0://余额支付
                    payForParkingByBalance();
                    break;
                case 1://支付宝支付
                case 2://微信支付
                case 3://银行卡支付
                    // Third-party channels pass the flag as a string so setParams can pick the
                    // parameter set and endpoint.
                    placeOrder2Lbm("" + mPayFlag);
                    break;
            }
        }
    }

    /*
    条件检查:
    用户信息
    停车信息/计费信息
    逃逸信息
     */
    private String checkParams(int payStyle) {
        // Checks run in sequence and overwrite errorInfo, so the last failing check wins; a
        // missing user and a missing calc model show only the calc message.
        String errorInfo = null;
        if (user == null) {
            errorInfo = "获取用户信息失败!";
        }
        // Normal payments need both the parking and calc models; escape payments need at least one
        // record with a positive outstanding total.
        if (payStyle != 3) {
            if (mParkingModel == null) {
                errorInfo = "缺少停车信息，请稍后在试!";
            }
            if (mCalcModel == null) {
                errorInfo = "缺少停车计费信息，请稍后在试!";
            }
        } else {
            if (escapes == null || escapes.size() < 1) {
                errorInfo = "缺少逃逸信息，请稍后在试!";
            } else if (getTotalTransAmt() <= 0) {
                errorInfo = "无逃逸金额，无需补缴!";
            }
            int payFlag = mPayFlag;
        }
        return errorInfo;
    }

    /**
     * 余额结算
     */
    private void payForParkingByBalance() {
        // Any error message aborts before a prompt is shown or a request is sent.
        String errorInfo = checkParams(mPayStyle);
        if (!TextUtils.isEmpty(errorInfo)) {
            Toast.makeText(this, errorInfo, Toast.LENGTH_SHORT).show();
            return;
        }
        // Ordinary parking fee: works out the amount to charge, the paid flag and the coupon, then
        // calls the balance payment service.
        if (mPayStyle != 3) {
            String custId = user.getMemberId();
            String serialno = mParkingModel.getSerialno();
            String paidFlag = "0";//0=否,1=是
            float paidAmt = mParkingModel.getPreamt();
            float transAmt = mCalcModel.getParkamt();
            String tradeOrderId = mParkingModel.getTradeorderid();
            // A trade order id other than empty or "0" means part of the fee was already paid: fee
            // 12 with 5 paid charges 7 with paidFlag "1"; if the fee is 5 or less, the user is
            // told it is paid and nothing is sent.
            if (!TextUtils.isEmpty(tradeOrderId.trim()) && !"0".equals(tradeOrderId.trim())) {
                paidAmt = mCalcModel.getPaidamt();
                transAmt = mCalcModel.getParkamt();
                if (transAmt > paidAmt) {
                    transAmt = transAmt - paidAmt;
                    paidFlag = "1";
                } else {
                    Toast.makeText(this, "已支付停车费！", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            float couponValue = 0f;
            String couponCode = "";
            // Coupons and the discount are used only on a first payment (paidFlag "0"); a top-up
            // charges the plain difference.
            if (mBestCoupon != null && "0".equals(paidFlag)) {//优惠券抵扣
                couponValue = mBestCoupon.getCoupons_value();
                couponCode = mBestCoupon.getCouponcode();
                transAmt = transAmt - couponValue;
            }
            /*
            优惠多余反匀
             */
            Log.e("gcl", "transamt=: " + transAmt);
            // Fee 5 with an 8 coupon gives -3, so the coupon is dropped and 5 restored; with
            // discount 0.8 the send is 4.00 with 1.00 as the coupon value and an empty coupon
            // code, and without a discount the coupon value is 0.
            if (transAmt < 0 && couponValue > 0) {
                transAmt = transAmt + couponValue;//优惠券大于停车费时不用券，按停车费结算
                if (mDiscount > 0 && "0".equals(paidFlag)) {
                    couponValue = transAmt * (1 - mDiscount);
                    transAmt = transAmt * mDiscount;//追加优惠：停车优惠
                } else {
                    couponValue = 0;
                }
                couponCode = "";//清空优惠券编号
            } else if (transAmt > 0 && couponValue <= 0 && mDiscount > 0 && "0".equals(paidFlag)) {
                couponValue = transAmt * (1 - mDiscount);
                transAmt = transAmt * mDiscount;//追加优惠：停车优惠
            }
            // Amounts are sent as formatted money strings; fee 10 with a 3 coupon and no remainder
            // problem sends 7.00 and 3.00, with no discount applied on top.
            String couponValueQ = Tool.formatMoneyToString(couponValue);
            String transAmtQ = Tool.formatMoneyToString(transAmt);
            showPrompt("");
            // The argument "4" and the trailing "0.00" are passed unchanged on every balance
            // payment of a parking fee.
            UserAssetsFunction.payForParkingByBalance(this, custId, serialno, transAmtQ, "4", paidFlag, couponValueQ,
                    couponCode, "0.00",
                    new RequestCallback() {
                        @Override
                        public void onResult(boolean success, Object result, int resultCode) {
                            if (PayActivity.this==null)return;
                            hidePrompt();
                            if (success) {
                                List list = (List) result;
                                // A successful call that returns an empty or null list is treated
                                // as a failure and its result text is shown.
                                if (list == null || list.size() == 0) {//失败
                                    Toast.makeText(PayActivity.this, result.toString(), Toast.LENGTH_SHORT).show();
                                } else {//成功

                                    go2Succ();
                                }
                            } else {
                                Toast.makeText(PayActivity.this, result.toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {//余额支付逃逸金额
            // Escape by balance is refused locally when the balance is below the outstanding
            // total, before any request.
            if (mAssetModel.getFundbal() < getTotalTransAmt()) {
                Toast.makeText(this, "余额不足!", Toast.LENGTH_SHORT).show();
                return;
            }
            // Sends the per-record detail string, the record count and the formatted total
            // together.
            String infos = getEscapeInfo();
            String custId = user.getMemberId();
            String totalCnt = escapes.size() + "";
            String tranAmt = Tool.formatMoneyToString(getTotalTransAmt());
            showPrompt("");
            // Here any non-null list, even an empty one, counts as success; a null list hides the
            // prompt and shows nothing.
            UserAssetsFunction.payForEscapeByBalanceNew(this, custId, infos, totalCnt, tranAmt, new RequestCallback() {
                @Override
                public void onResult(boolean success, Object result, int resultCode) {
                    if (PayActivity.this==null)return;
                    hidePrompt();
                    if (success) {
                        List list = (List) result;
                        if (list != null) {//成功
                            go2Succ();
                        }
                    } else {
                        Toast.makeText(PayActivity.this, result.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Shared end of every successful payment path.
     */
    private void go2Succ() {
        Intent intent = new Intent(PayActivity.this, PaySuccActivity.class);
        // Escape settlements add tag 1 so the success screen can tell them from parking payments.
        if (mPayStyle == 3) {//余额支付逃逸账单
            intent.putExtra("tag", 1);
        }
        startActivity(intent);
        // Finishing removes this screen, so Back from the success screen does not return to a paid
        // bill.
        finish();
    }

    /**
     * 下单
     */
    private void placeOrder2Lbm(String payFlag) {
        // Same checks as the balance path, run before any order parameters are built.
        String errorInfo = checkParams(mPayStyle);
        if (!TextUtils.isEmpty(errorInfo)) {
            Toast.makeText(this, errorInfo, Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty list means the computed amount is zero or less, so there is nothing to order.
        List<ICEParameterModel> params = setParams(payFlag, mPayStyle);
        if (params.size() == 0) {
            Toast.makeText(this, "暂无需缴费!", Toast.LENGTH_SHORT).show();
            return;
        }
        showPrompt("");
        // Disabled until a channel callback or the handler re-enables it, so a second tap cannot
        // place a duplicate order while one is pending.
        mPayBtn.setEnabled(false);
        if (mPayFlag == 1) {//支付宝支付
            aliPay(params);
        } else if (mPayFlag == 2) {//微信支付
            weixinPay(params);
        } else if (mPayFlag == 3) {//银行卡
            bankPay(params);
        }
    }

    /**
     * Requests an Alipay order string from the server; the outcome later arrives in onAliReturn.
     */
    private void aliPay(List<ICEParameterModel> params) {
        UserAssetsFunction.getParkingPayAli(this, params, mPayStyle, new RequestCallback() {
            @Override
            public void onResult(boolean success, Object result, int resultCode) {
                mPayBtn.setEnabled(true);
                hidePrompt();
                if (success) {
                    if (result != null) {
                        String info = (String) result;
                        // A successful call with a non-null result is cast to the order string and
                        // passed to the Alipay client.
                        paymentUi.payAli(info);
                    } else {
                        if (PayActivity.this==null)return;
                        Toast.makeText(PayActivity.this, "支付停车费有误，请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (PayActivity.this==null)return;
                    Toast.makeText(PayActivity.this, result.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Requests a bank order from the server, then launches the BankABCCaller app with the returned
     * token; completion is detected in onResume.
     */
    private void bankPay(List<ICEParameterModel> params) {
        UserAssetsFunction.getParkingPayBank(this, params, mPayStyle, new RequestCallback() {
            @Override
            public void onResult(boolean success, Object result, int resultCode) {
                mPayBtn.setEnabled(true);
                hidePrompt();
                if (success) {
                    if (result != null) {
                        String jsonToken = (String) result;
                        try {
                            // The result must be a JSON string; a parse failure is only printed,
                            // and by then the prompt is already hidden and the button re-enabled.
                            JSONObject json = new JSONObject(jsonToken);
                            // optString yields an empty string when the token field is absent, and
                            // that empty token is still passed on.
                            String token = json.optString("token");
                            // When the bank app is missing or too old, a long toast is shown and
                            // no order is launched.
                            if (BankABCCaller.isBankABCAvaiable(PayActivity.this)) {
                                BankABCCaller.startBankABC(PayActivity.this, "com.lanlatro.epark.wuzhong",
                                        "com.lanlatro.epark.wuzhong.ui.xiangyang", "pay", token);
                            } else {
                                Toast.makeText(PayActivity.this, "没安装农行掌银，或已安装农行掌银版本不支持", Toast
                                        .LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (PayActivity.this==null)return;
                        Toast.makeText(PayActivity.this, "支付停车费有误，请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (PayActivity.this==null)return;
                    Toast.makeText(PayActivity.this, result.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Requests WeChat order data; the payment result later comes back as a broadcast handled by
     * MyBroadcastReciver.
     */
    private void weixinPay(List<ICEParameterModel> params) {
        UserAssetsFunction.getParkingPayWeixin(this, params, mPayStyle, new RequestCallback() {
            @Override
            public void onResult(boolean success, Object result, int resultCode) {
                mPayBtn.setEnabled(true);
                hidePrompt();
                if (success) {
                    if (result != null) {
                        PayWxModel model = (PayWxModel) result;
                        if (model != null) {
                            // PaymentUi opens the WeChat client with this activity as the context.
                            paymentUi.payWx(model, PayActivity.this);
                        } else {
                            if (PayActivity.this==null)return;
                            Toast.makeText(PayActivity.this, "支付停车费有误，请稍后再试!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (PayActivity.this==null)return;
                        Toast.makeText(PayActivity.this, "支付停车费有误，请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (PayActivity.this==null)return;
                    Toast.makeText(PayActivity.this, result.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 组装下单参数
     */
    private List<ICEParameterModel> setParams(String payFlag, int payStyle) {
        // Parking orders send the amount in integer cents; escape orders send a formatted money
        // string for the outstanding total.
        List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        // Parking branch: coupon deduction matches the one on screen, then the already-paid amount
        // is subtracted.
        if (payStyle != 3) {
            checkParams(payStyle);
            mParkingModel.getPreamt();
            float transAmt = mCalcModel.getParkamt();
            // The coupon is used only when nothing has been paid yet, the same rule as in
            // initDataView and selectedPayFlag.
            boolean useCoupon = mBestCoupon != null && mCalcModel.getPaidamt() <= 0;
            if (useCoupon) {//优惠券抵扣，与界面显示的金额一致
                transAmt = transAmt - mBestCoupon.getCoupons_value();
            }
            // Fee 10.5, coupon 2 and nothing paid gives 850 cents; the int cast truncates, so a
            // float result of 849.99 would become 849.
            float amt = (transAmt - mCalcModel.getPaidamt()) * 100;
            int amt2 = (int) amt;
            // Zero or negative totals return an empty list, which placeOrder2Lbm reports as
            // nothing to pay.
            if (amt2 <= 0) return params;
            if (useCoupon) {
                params.add(new ICEParameterModel("coupon_code", mBestCoupon.getCouponcode()));
                params.add(new ICEParameterModel("coupon_value", Tool.formatMoneyToString(mBestCoupon.getCoupons_value())));
            }
            // Alipay and WeChat take the same keys, including the payer's local IP; only the
            // endpoint in mUrl differs.
            if ("1".equals(payFlag)) {
                params.add(new ICEParameterModel("serilno", mParkingModel.getSerialno()));
                params.add(new ICEParameterModel("cust_id", user.getMemberId()));
                params.add(new ICEParameterModel("car_id", mParkingModel.getCar_id()));
                params.add(new ICEParameterModel("amt", amt2 + ""));
                params.add(new ICEParameterModel("spbill_create_ip", ICESystem.getLocalIpAddress()));
                mUrl = HttpToolEx.getsPayBase() + "AlipayService/AlipayParkingApp";
            } else if ("2".equals(payFlag)) {
                params.add(new ICEParameterModel("serilno", mParkingModel.getSerialno()));
                params.add(new ICEParameterModel("cust_id", user.getMemberId()));
                params.add(new ICEParameterModel("car_id", mParkingModel.getCar_id()));
                params.add(new ICEParameterModel("amt", amt2 + ""));
                params.add(new ICEParameterModel("spbill_create_ip", ICESystem.getLocalIpAddress()));

                mUrl = HttpToolEx.getsPayBase() + "WeiXinAppService/WeiXinAppParkingPay";
            } else if ("3".equals(payFlag)) {
                // The bank order uses its own key names and fixed "0" discount fields, and sends
                // no coupon keys besides those added above.
                params.add(new ICEParameterModel("orderNo", mParkingModel.getSerialno()));
                params.add(new ICEParameterModel("parkDiscount", "0"));
                params.add(new ICEParameterModel("carId", mParkingModel.getCar_id()));
                params.add(new ICEParameterModel("amt", amt2 + ""));
                params.add(new ICEParameterModel("channelDiscount", "0"));
                params.add(new ICEParameterModel("reOrder", "1"));
                params.add(new ICEParameterModel("discount", "0"));
                mUrl = "https://pay-service.example/mpay/api/wap/abcPay/14";
            }
        } else {//逃逸
            // Escape orders send nothing when the outstanding total is zero or less.
            if (getTotalTransAmt() <= 0) return params;
            params.add(new ICEParameterModel("carId", escapes.get(0).getCar_id()));
            params.add(new ICEParameterModel("custId", user.getMemberId()));
            params.add(new ICEParameterModel("secId", mAssetModel.getSecurity_account_code()));
            params.add(new ICEParameterModel("assetCode", "2"));
            // Uses the formatted money string of getTotalTransAmt, not cents as in the parking
            // branch.
            params.add(new ICEParameterModel("amt", Tool.formatMoneyToString(getTotalTransAmt())));
            // All escape serial numbers are sent together in one pipe-separated value.
            params.add(new ICEParameterModel("serilno", getTotalSerialnoInfo()));
            params.add(new ICEParameterModel("spbillCreateIp", ICESystem.getLocalIpAddress()));
            // Only flag "1" selects the Alipay escape endpoint; any other flag selects the WeChat
            // escape endpoint.
            if ("1".equals(payFlag)) {
                mUrl = HttpToolEx.getsPayBase() + "AlipayService/AlipayEscapeRepay";
            } else {
                mUrl = HttpToolEx.getsPayBase() + "WeiXinAppService/WeiXinEscapeRepay";
            }
        }
        return params;
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Only logs the request; the handler interface requires this method.
        Log.e("onReq", "baseReq = " + baseReq.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        // Logs the response only; payment success is handled through the broadcast, not here.
        Log.e("onResp", "WX===: " + resp.errCode + " error String=　" + resp.errStr);
        if (resp.getType() == 5) {
            Log.e("onResp", "WX===: " + resp.errStr);
        }
    }


    @Override
    public void onClick(View v) {
        // Tapping a whole option row selects the same channel as tapping its icon; the bank option
        // is chosen only here.
        switch (v.getId()) {
            case R.id.balance_container:
                selectedPayFlag(0);
                break;
            case R.id.bank_pay_container:
                selectedPayFlag(3);
                break;
            case R.id.wx_pay_container:
                selectedPayFlag(2);
                break;
            case R.id.zfb_pay_container:
                selectedPayFlag(1);
                break;
        }
    }

    // 创建广播接收器
    private class MyBroadcastReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("gcl", "action " + intent.getAction());
            // Acts only on the WeChat result action; other actions are only logged.
            if (intent.getAction().equals("com.lanlatro.epark.wuzhong.wxpay")) {
                // Defaults of 1 and 1000 make an intent without these extras count as a failure.
                int code = intent.getIntExtra("ErrCode", 1);
                int type = intent.getIntExtra("getType", 1000);
                // Only error code 0 together with type 5 is taken as success; everything else
                // shows the failure toast and leaves the user on this screen.
                if (code == 0 && type == 5) {
                    isPay = true;
                    Message msg = new Message();
                    msg.what = 9999997;
                    mHandler.sendMessage(msg);
                } else {
                    if (PayActivity.this==null)return;
                    Toast.makeText(PayActivity.this, "支付失败,请稍后在试!", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }
}
