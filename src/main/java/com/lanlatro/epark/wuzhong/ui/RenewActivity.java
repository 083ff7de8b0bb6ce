/*
 * Runs the monthly-card renew and purchase flow as child pages of one ViewFlipper, and the
 * which_child extra picks the first page shown. The fragments call back into this activity. Buy
 * and renew requests build or tag a MemberCardModel and hand it to the payment page, whose WeChat
 * or Alipay requests go through PaymentUi. A successful payment is reported by the Alipay result
 * callback or by a broadcast for WeChat, and in both cases it only sets isPay. The switch to the
 * success page happens later in onResume, which reads the model held by the payment fragment.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.model.MemberCardModel;
import com.lanlatro.epark.wuzhong.model.PayWxModel;
import com.lanlatro.epark.wuzhong.model.VipModel;
import com.lanlatro.epark.wuzhong.ui.xiangyang.BandCarActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.NewRechargeActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.fragment.BuyVipFragment;
import com.lanlatro.epark.wuzhong.ui.xiangyang.fragment.CardBuyFragment;
import com.lanlatro.epark.wuzhong.ui.xiangyang.fragment.CardBuySuccFragment;
import com.lanlatro.epark.wuzhong.ui.xiangyang.fragment.CardRenewFragment;
import com.lanlatro.epark.wuzhong.ui.xiangyang.fragment.NoBandCarFragment;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import java.util.ArrayList;

/**
 * 月卡续费和购买
 *
 */
public class RenewActivity extends BaseActivity implements NoBandCarFragment.NotifyActivityListener, CardBuyFragment.OnSuccessListener, CardRenewFragment.OnRenewListener, BuyVipFragment.OnSuccessListener, IWXAPIEventHandler {
    /**
     * marking which view to set
     */
    public interface DisplayChild {
        /**
         * These values are child indices of the flipper, so the order of children in
         * activity_buy_vip_new must match them. mTag always holds one of them and is passed
         * straight to setDisplayedChild.
         */
        int VIP_CARD_RENEW = 0;
        int VIP_CARD_BUY = 1;
        int NO_BAND_CAR = 2;
        int BUY_CARD_SUCC = 3;
        int BUY_VIP = 4;
    }

    /**
     * Intent extra read as an int in initView. When it is absent, child 0 (renew) is shown with
     * the renewal title, and any other value gets the purchase title.
     */
    public static final String WHICH_CHILD = "which_child";
    ViewFlipper mViewFlipper;
    CardRenewFragment mRenewFragment;
    CardBuyFragment mBuyFragment;
    NoBandCarFragment mNoCarFragment;
    CardBuySuccFragment mSuccFragemnt;
    BuyVipFragment mBuyVipFragment;
    private int mTag;
    //用来记录微信返回的支付结果,在onResume里判断是否需要刷新月卡信息
    private boolean isPay = false;
    /**
     * The filter and the receiver are built in initView, registered in onCreate and unregistered
     * in onDestroy.
     */
    private IntentFilter mIntentFilter;
    private MyBroadcastReciver mMyBrodcastReciver;
    private BaseTitle mTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The filter and receiver are assigned in initView, so both must already be set when this
        // registration runs.
        registerReceiver(mMyBrodcastReciver, mIntentFilter);
    }

    /**
     * set activity Layout
     */
    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        // PaymentUi is created here because initView later calls setInitialization on it and
        // attaches the listener.
        paymentUi = new PaymentUi(this);
        setLayoutId(R.layout.activity_buy_vip_new);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();

        //创建广播接收者,在onCreate中注册
        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("com.lanlatro.epark.wuzhong.wxpay");
        mMyBrodcastReciver = new MyBroadcastReciver();

        paymentUi.setInitialization();
        // Any of these extras may be absent. The resulting models, possibly null, are passed to
        // the fragments in findViews as they are.
        mModel = (MemberCardModel) intent.getSerializableExtra("vip_detail");
        mCarModels = intent.getParcelableArrayListExtra("tag_car_model");
        if (mCarModels != null && mCarModels.size() > 0) {
            Log.e("renew", "car_type=: " + mCarModels.get(0).getCar_type());
        }
        mVipModel = (VipModel) intent.getSerializableExtra("tag_vip_model");
        mTag = intent.getIntExtra(WHICH_CHILD, 0);
        mTitle.setInitialization();
        if (mTag == DisplayChild.VIP_CARD_RENEW) {
            mTitle.getTxtTitle().setText("月卡续费");
        } else {
            mTitle.getTxtTitle().setText("月卡购买");
        }
        findViews();
        // Only the Alipay result and the missing-WeChat error do anything here; the three
        // pay-start hooks are empty.
        paymentUi.setPaymentInfoListener(new PaymentUi.PaymentInfoListener() {
            @Override
            public void onPayYj() {

            }

            @Override
            public void onPayAli() {

            }

            @Override
            public void onPayWx() {

            }

            @Override
            public void onAliReturn(boolean isSuc, String resultStatus) {
                hidePrompt();
                // Only status 9000 counts as paid, and it sets isPay so the next onResume shows
                // the success page. 6001 and 4000 get fixed messages, and any other status is
                // shown as its raw text.
                if (TextUtils.equals(resultStatus, "9000")) {
                    //重新刷新月卡信息
                    isPay = true;
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    Toast.makeText(RenewActivity.this, "取消支付!", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.equals(resultStatus, "4000")) {
                    Toast.makeText(RenewActivity.this, "系统繁忙!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(RenewActivity.this, resultStatus, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onWxError() {
                hidePrompt();
                Toast.makeText(RenewActivity.this, "未安装微信无法使用微信支付", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void findViews() {
        // The layout must declare the flipper and all five fragments with these ids, because the
        // code below calls methods on each of them directly.
        mViewFlipper = (ViewFlipper) findViewById(R.id.view_flipper);
        mRenewFragment = (CardRenewFragment) getSupportFragmentManager().findFragmentById(R.id.card_renew_fragment);
        mBuyFragment = (CardBuyFragment) getSupportFragmentManager().findFragmentById(R.id.card_buy_fragment);
        mNoCarFragment = (NoBandCarFragment) getSupportFragmentManager().findFragmentById(R.id.no_band_car_fragment);
        mSuccFragemnt = (CardBuySuccFragment) getSupportFragmentManager().findFragmentById(R.id.buy_card_succ);
        mBuyVipFragment = (BuyVipFragment) getSupportFragmentManager().findFragmentById(R.id.buy_vip);
        initListener();
        // The renew and buy pages are given the intent models before the starting child is
        // selected, so the first page already has its data.
        mRenewFragment.setData(mModel);
        mBuyFragment.setData(mCarModels, mVipModel);
        mViewFlipper.setDisplayedChild(mTag);
    }

    private void initListener() {
        mRenewFragment.setmListener(this);
        mNoCarFragment.setmListener(this);
        mBuyFragment.setmListener(this);
        mBuyVipFragment.setmListener(this);
    }

    /**
     * 引导去绑车
     */
    private static final int BAND_CAR_REQUEST = 10000;

    @Override
    public void notifyActivity() {
        // This activity finishes right after starting the bind-car screen.
        startActivityForResult(new Intent(this, BandCarActivity.class), BAND_CAR_REQUEST);
        finish();
    }

    //车辆列表
    private ArrayList<CarModel> mCarModels;
    private MemberCardModel mModel;
    private VipModel mVipModel;

    /**
     * 引导去绑车，但是不返回data
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void buyVip(VipModel vipModel, String carId, String carType, String start_date) {

        // A new card model is built from the chosen plan plus the car and start date picked on the
        // buy page. Tag 1 marks it as a purchase, and the success page receives that tag later
        // through getTag.
        MemberCardModel model = new MemberCardModel();
        model.setFees_roleid(vipModel.getId());
        model.setStart_date(start_date);
        model.setCar_id(carId);
        model.setCar_type(carType);
        model.setMonth_value(vipModel.getMonth_value());
        model.setCard_type(vipModel.getCard_type());
        model.setPark_name(vipModel.getCust_name());
        model.setTag(1);
        mBuyVipFragment.setData(model);
        mTag = DisplayChild.BUY_VIP;
        mViewFlipper.setDisplayedChild(mTag);
    }

    @Override
    public void onRenew(MemberCardModel model) {
        // Tag 2 marks the model as a renewal, as opposed to the 1 set by buyVip. Both paths end on
        // the same payment page.
        model.setTag(2);
        mBuyVipFragment.setData(model);
        mTag = DisplayChild.BUY_VIP;
        mViewFlipper.setDisplayedChild(mTag);
    }


    @Override
    public void onResume() {
        super.onResume();
        // isPay is set only by a payment callback, so this shows the success page on return from
        // WeChat or Alipay. The model and its tag come from whatever the payment page last
        // received through setData.
        if (isPay) {
            //支付成功后显示购买成功页面
            mSuccFragemnt.setData(mBuyVipFragment.getmModel(), mBuyVipFragment.getmModel().getTag());
            mTag = DisplayChild.BUY_CARD_SUCC;
            mViewFlipper.setDisplayedChild(mTag);
        }
    }

    @Override
    protected void onDestroy() {
        //BroadcastReceiver 注销
        unregisterReceiver(mMyBrodcastReciver);
        super.onDestroy();
    }

    @Override
    public void onSuccess(MemberCardModel model, int tag) {
        // Success path reported directly by a fragment; it switches pages at once without going
        // through isPay and onResume.
        mSuccFragemnt.setData(model, tag);
        mTag = DisplayChild.BUY_CARD_SUCC;
        mViewFlipper.setDisplayedChild(mTag);
    }

    @Override
    public void onRecharge() {
        startActivity(new Intent(this, NewRechargeActivity.class));
    }

    //--------------------------------微信支付回调-------------------------------//

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }

    private PaymentUi paymentUi;

    @Override
    public void payByWx(PayWxModel model) {
        // This activity is passed along as the WeChat event handler. Its onReq and onResp are
        // empty, so WeChat results reach this activity only through the broadcast receiver.
        paymentUi.payWx(model, this);
    }

    @Override
    public void payByAli(String sign) {
        paymentUi.payAli(sign);
    }

    private class MyBroadcastReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.lanlatro.epark.wuzhong.wxpay")) {
                // The defaults of 1 and 1000 make a broadcast without these extras count as a
                // failure. Only ErrCode 0 together with getType 5 sets isPay, and the success page
                // then appears on the next onResume rather than here.
                int ErrCode = intent.getIntExtra("ErrCode", 1);
                int getType = intent.getIntExtra("getType", 1000);
                if (ErrCode == 0 && getType == 5) {
                    //微信支付成功
                    isPay = true;
                } else {
                    Toast.makeText(RenewActivity.this, "支付失败,请稍后在试!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
