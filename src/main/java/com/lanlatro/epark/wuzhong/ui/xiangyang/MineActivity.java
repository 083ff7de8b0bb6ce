/*
 * Account home screen that shows the user's avatar, masked phone number, balance, coupon count and
 * membership-card count, and routes taps to the matching screens. Each onResume redraws the cached
 * user fields through upDateUI and starts an automatic pull-to-refresh, whose listener calls
 * getData. getData fires three independent requests for assets, coupons and cards, and each writes
 * its own text view when it returns. Most taps go through the shared onClick, which sends a user
 * with no cached login to LoginActivity instead. The buy-month-card button has its own listener
 * that checks the user's bound cars before choosing a screen.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.CouponFunction;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AssetsModel;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.model.CouponModel;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.ContactServiceActivity;
import com.lanlatro.epark.wuzhong.ui.MySettingActivity;
import com.lanlatro.epark.wuzhong.ui.RenewActivity;
import com.lanlatro.epark.wuzhong.ui.VipCardActivity;
import com.lanlatro.epark.wuzhong.ui.VipParkActivity;
import com.lanlatro.epark.wuzhong.ui.park.ParkCollectActivity;
import com.lanlatro.epark.wuzhong.ui.park.ParkHistoryActivity;
import com.lanlatro.epark.wuzhong.ui.park.SeatShareActivity;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.ui.user.MessageActivity;
import com.lanlatro.epark.wuzhong.ui.user.UserInfoActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MineActivity extends BaseActivity implements View.OnClickListener{
    private TextView mPhone;
    private TextView mRecharge;
    private TextView mBuyMonthCard;
    private RelativeLayout mWalletContainer;
    private RelativeLayout mBillContainer;
    private RelativeLayout mCarsContainer;
    private RelativeLayout mCarLineContainer;
    private RelativeLayout mCollectContainer;
    private RelativeLayout mMsgContainer;
    private ImageView mSettingContainer;
    private ImageView mIcon;
    private ImageView mUserContainer;
    private RelativeLayout mHelpContainer;
    private RelativeLayout mSeatContainer;
    private RelativeLayout mOrderContainer;
    /**
     * Radio buttons used only as tap targets; onClick handles them by id just like the containers.
     */
    private RadioButton mWallet;
    private RadioButton mElecoupon;
    private RadioButton mVipCard;
    private TextView mBalanceTv;
    private TextView mVip_pagersTv;
    private TextView mElecoupon_pagersTv;
    private TextView help_phone;

    /**
     * Pull-to-refresh container whose refresh listener is what actually triggers getData; only the
     * assets callback finishes the refresh.
     */
    private RefreshLayout mRefreshLayout = null;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void setContentView() {
        setLayoutId(R.layout.activity_mine);
    }

    /**
     * All views must be found before initListener runs, because it attaches a listener to each of
     * them and to the refresh layout.
     */
    @Override
    protected void initView() {
        mIcon = (ImageView) findViewById(R.id.imgUserAvatar);
        mPhone = findViewById(R.id.my_phone);
        mRecharge = findViewById(R.id.recharge);
        mBuyMonthCard = findViewById(R.id.buy_month_card);
        mWalletContainer = findViewById(R.id.my_wallet_container);
        mBillContainer = findViewById(R.id.bill_container);
        mCarsContainer = findViewById(R.id.car_container);
        mCarLineContainer = findViewById(R.id.my_parking_line_container);
        mCollectContainer = findViewById(R.id.my_store_container);
        mMsgContainer = findViewById(R.id.my_message_container);
        mSettingContainer = (ImageView) findViewById(R.id.my_setting_container);
        mUserContainer = (ImageView) findViewById(R.id.my_user_info);
        mHelpContainer = (RelativeLayout) findViewById(R.id.my_help_container);
        mSeatContainer = findViewById(R.id.my_seat_container);
        mOrderContainer = findViewById(R.id.my_order_container);

        mWallet  = findViewById(R.id.my_wallet);
        mElecoupon  = findViewById(R.id.my_elecoupons);
        mVipCard  = findViewById(R.id.my_vip);
        mBalanceTv  = findViewById(R.id.balance);
        mElecoupon_pagersTv  = findViewById(R.id.elecoupon_pagers);
        mVip_pagersTv  = findViewById(R.id.vip_pagers);

        help_phone  = findViewById(R.id.help_phone);

        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        initListener();


    }

    /**
     * Runs on every return to the screen, so both the cached user fields and the server figures
     * are refreshed each time; autoRefresh reaches getData through the refresh listener.
     */
    @Override
    public void onResume() {
        super.onResume();
        upDateUI();
        mRefreshLayout.autoRefresh();
    }

    /**
     * With no cached user, every field is blanked and the avatar is loaded from an empty url,
     * clearing whatever an earlier login had shown. Otherwise only the avatar and phone are set
     * here; the balance and counts come from the requests in getData.
     */
    private void upDateUI() {
        if(Cache.getUser() == null) {
            CommUtils.displayImage(Cache.getUser() != null ? Cache.getUser().getPhotoUrl() : "", mIcon);//头像
            mPhone.setText("");//手机号码
            mBalanceTv.setText("");//余额
            mElecoupon_pagersTv.setText("");//电子卷
            mVip_pagersTv.setText("");
            return;
        }

        CommUtils.displayImage(Cache.getUser() != null ? Cache.getUser().getPhotoUrl() : "", mIcon);//头像
        mPhone.setText(formatPhone(Cache.getUser() != null ? Cache.getUser().getPhone() : ""));
    }

    /**
     * Masks the middle four digits of an 11-character number, so "12345678901" becomes
     * "123****8901"; any other length, an empty string or null gives an empty string.
     */
    private String formatPhone(String phone) {
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7, 11);
        }
        return "";
    }

    private void initListener() {
        mIcon.setOnClickListener(this);
        mRecharge.setOnClickListener(this);
        // Bound cars decide the destination: an empty or null car list opens RenewActivity with
        // which_child 2, any car opens VipParkActivity, and a failed query only shows the server
        // message. Without a cached user the login screen opens and no request is sent.
        mBuyMonthCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserModel user = Cache.getUser();
                if (user == null) {
                    Intent intent = new Intent(MineActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    showPrompt("");
                    ShareParkingFunction.queryCarInfos(MineActivity.this, user.getMemberId(), new RequestCallback() {
                        @Override
                        public void onResult(boolean isSuccess, Object object, int code) {
                            if (MineActivity.this == null) return;
                            hidePrompt();
                            if (isSuccess) {
                                List<CarModel> list = (List<CarModel>) object;
                                if (list == null || list.size() == 0) {
                                    Intent intent = new Intent(MineActivity.this, RenewActivity.class);
                                    intent.putExtra("which_child",2);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(MineActivity.this, VipParkActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                Toast.makeText(MineActivity.this, object.toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                }
            }
        });
        mWalletContainer.setOnClickListener(this);
        mBillContainer.setOnClickListener(this);
        mCarsContainer.setOnClickListener(this);
        mCarLineContainer.setOnClickListener(this);
        mCollectContainer.setOnClickListener(this);
        mMsgContainer.setOnClickListener(this);
        mSettingContainer.setOnClickListener(this);
        mUserContainer.setOnClickListener(this);
        mHelpContainer.setOnClickListener(this);
        mSeatContainer.setOnClickListener(this);
        mOrderContainer.setOnClickListener(this);
        mWallet.setOnClickListener(this);
        mElecoupon.setOnClickListener(this);
        mVipCard.setOnClickListener(this);
        help_phone.setOnClickListener(this);


        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });

    }

    @Override
    public void onClick(View v) {
        Intent i = null;
        switch (v.getId()) {
            // The wallet container and the wallet radio button both open MyNewWalletActivity.
            case R.id.my_wallet_container://我的钱包
                i = new Intent(this, MyNewWalletActivity.class);
                break;
            case R.id.my_elecoupons://电子券
                i = new Intent(this, MyElecouponActivity.class);
                break;
            case R.id.my_vip://会员卡
                i = new Intent(this, VipCardActivity.class);
                break;
            case R.id.my_wallet://我的钱包
                i = new Intent(this, MyNewWalletActivity.class);
                break;
            case R.id.bill_container://停车账单
                i = new Intent(this, MyNewBillActivity.class);
                break;
            case R.id.car_container://我的车
                i = new Intent(this, BandCarActivity.class);
                break;
            case R.id.my_parking_line_container://停车历史
                i = new Intent(this, ParkHistoryActivity.class);
                break;
            case R.id.imgUserAvatar://用户头像
                i = new Intent(this, UserInfoActivity.class);
                break;
            case R.id.recharge://充值
                i = new Intent(this, NewRechargeActivity.class);
                break;
            // Shared seats and orders open the same SeatShareActivity, told apart by the my_tag
            // extra, 1 or 2.
            case R.id.my_seat_container://车位共享
                i = new Intent(this, SeatShareActivity.class);
                i.putExtra("my_tag",1);
                break;
            case R.id.my_message_container://我的消息
                i = new Intent(this, MessageActivity.class);
                break;
            case R.id.my_order_container://我的订单
                i = new Intent(this, SeatShareActivity.class);
                i.putExtra("my_tag", 2);
                break;
            case R.id.buy_month_card://购买月卡
                i = new Intent(this, VipParkActivity.class);
                break;
            case R.id.my_store_container://我的收藏
                i = new Intent(this, ParkCollectActivity.class);
                break;
            case R.id.my_setting_container://设置
                i = new Intent(this, MySettingActivity.class);
                break;
            case R.id.my_help_container://帮助中心
                i = new Intent(this, ContactServiceActivity.class);
                break;
            case R.id.my_user_info://帮助
                i = new Intent(this, HelpActivity.class);
                break;
            case R.id.help_phone://联系客服
                showCallServiceDialog();
                break;
        }
        // Replaces whatever target was picked, so with no cached user any tap handled here opens
        // login. This includes the service-phone tap, whose dialog has already been shown.
        if (Cache.getUser() == null) {
            i = new Intent(this, LoginActivity.class);
        }
        // Null only for the service-phone tap with a user logged in, or for an id without a case;
        // neither starts an activity.
        if (i == null) {
            return;
        }
        startActivity(i);

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Assets, coupons and membership cards are requested back to back without waiting for each
     * other, so their text views may update in any order. With no user or an empty member id, the
     * refresh is ended as failed and none of the three requests is sent.
     */
    private void getData() {
        UserModel user = Cache.getUser();
        if (user == null || TextUtils.isEmpty(user.getMemberId())) {
            mRefreshLayout.finishRefresh(false);
            return;
        }
        showPrompt("");
        UserAssetsFunction.getAssetsList(this, user.getMemberId(), new RequestCallback() {
            @Override
            public void onResult(boolean isSuccess, Object object, int code) {
                if (MineActivity.this == null) return;
                // Hides the prompt shown in getData; getCouponLists shows and hides a prompt of
                // its own.
                hidePrompt();
                if (isSuccess) {
                    // Only this callback ends the pull-to-refresh; the coupon and card requests
                    // never touch it.
                    mRefreshLayout.finishRefresh(true);
                    List<AssetsModel> datas = (List<AssetsModel>) object;
                    if (datas != null && datas.size() > 0) {
                        updateUI(datas);
                    } else {
                        Toast.makeText(MineActivity.this, "获取账户资产失败!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    mRefreshLayout.finishRefresh(false);
                    Toast.makeText(MineActivity.this, "获取账户资产失败!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        getCouponLists();
        getVipPagers();
    }

    /**
     * Adds the fundbal of the type 1 asset to that of the type 4 asset and shows the sum with a ¥
     * prefix. For example, 12.5 and 7.5 show as ¥ followed by Tool's formatting of 20.0. A missing
     * type counts as 0, and if a type appears more than once the last entry wins.
     */
    private void updateUI(List<AssetsModel> datas) {
        if (datas != null) {
            float cashBalance = 0;
            float balance = 0;
            for (AssetsModel model : datas) {
                if (model.getAssets_type() == 1) {
                    cashBalance = model.getFundbal();
                } else if (model.getAssets_type() == 4) {
                    balance = model.getFundbal();
                }
            }
            float realBalance = cashBalance + balance;
            mBalanceTv.setText("¥" + Tool.formatMoneyToString(realBalance));
        }
    }

    private void getCouponLists() {
        if (Cache.getUser() == null) {
            return;
        }
        String phone = Cache.getUser().getPhone();
        showPrompt("");
        // The count shown is the total_record of the first returned coupon, not the list size. An
        // empty or null list shows "0张", and a failed request leaves the previous text unchanged.
        CouponFunction.getCouponLists(this, phone, 1, "0", "1", new RequestCallback() {
            @Override
            public void onResult(boolean isSuccess, Object object, int code) {
                hidePrompt();
                if (isSuccess) {
                    List<CouponModel> datas = (List<CouponModel>) object;
                    if (datas != null && datas.size() > 0) {
                        mElecoupon_pagersTv.setText(datas.get(0).getTotal_record() + "张");
                    } else {
                        mElecoupon_pagersTv.setText("0张");
                    }
                }
            }
        });
    }

    /**
     * Shows the number of returned membership records as the card count, with no loading prompt; a
     * failure or a null list leaves the text as it was.
     */
    private void getVipPagers() {
        if (Cache.getUser() == null) {
            return;
        }
        UserAssetsFunction.getMemberList(this, Cache.getUser().getMemberId(), "", new RequestCallback() {
            @Override
            public void onResult(boolean isSuccess, Object object, int code) {
                if (MineActivity.this == null) return;
                if (isSuccess) {
                    List models = (List) object;
                    if (models != null) {
                        mVip_pagersTv.setText(models.size()+"张");
                    }
                }
            }
        });
    }

}
