/*
 * Runs the purchase or renewal of a monthly parking card: setData fills in the service title and
 * price and starts an asynchronous balance lookup, and the three pay rows then start payment.
 * Balance payment is checked against the fetched balance and sent through
 * UserAssetsFunction.cardRenew, while WeChat and Alipay request payment data and pass it to the
 * host. mModel, mBalanceModel and mPayType are shared between these steps, so setData must run
 * after the view exists and before any pay row is tapped. Results and recharge requests reach the
 * host only through the listener set by setmListener.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AssetsModel;
import com.lanlatro.epark.wuzhong.model.BuyMemberModel;
import com.lanlatro.epark.wuzhong.model.MemberCardModel;
import com.lanlatro.epark.wuzhong.model.PayWxModel;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.BaseFragment;
import com.ice.model.ICEParameterModel;

import java.util.ArrayList;
import java.util.List;

public class BuyVipFragment extends BaseFragment {
    private TextView mServiceName, mServiceMoney, mBalance, mTip;
    private RelativeLayout mBlanceContainer, mWeixinContainer, mAlipayContainer;
    private int mPayType;//1余额,2微信,3支付宝
    private MemberCardModel mModel;

    /**
     * Holds the account balance from the latest successful lookup; it stays 0 until then, so a tap
     * before the lookup returns counts any positive price as unaffordable.
     */
    private double mBalanceModel = 0;
    /**
     * Built on the first shortage and reused by later ones.
     */
    private Dialog dialog;
    /**
     * Set in onAttach and cleared in onDetach; the request callbacks check it to skip work once
     * the fragment is detached.
     */
    private BaseActivity mActivity;
    private OnSuccessListener mListener;

    /**
     * Returns the card last passed to setData, or null before the first call.
     */
    public MemberCardModel getmModel() {
        return mModel;
    }

    public void setmListener(OnSuccessListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewById = inflater.inflate(R.layout.fragment_vip_pay, container, false);
        // Views are bound here so that setData can write to them afterwards.
        initViewData(viewById);
        return viewById;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseActivity, because the cast throws ClassCastException otherwise.
        mActivity = (BaseActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    private void initViewData(View viewById) {
        mServiceName = (TextView)viewById.findViewById(R.id.service_name);
        mServiceMoney = (TextView)viewById.findViewById(R.id.service_money);
        mBalance = (TextView)viewById.findViewById(R.id.balance_money);
        mTip = (TextView)viewById.findViewById(R.id.balance_tip);

        initPayTypeView(viewById);
    }

    private void initPayTypeView(View viewById) {
        mBlanceContainer = (RelativeLayout)viewById.findViewById(R.id.balance_container);
        mWeixinContainer = (RelativeLayout)viewById.findViewById(R.id.weixin_container);
        mAlipayContainer = (RelativeLayout)viewById.findViewById(R.id.zfb_container);

        mBlanceContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is stored before the call because buyVip only acts when mPayType is 1.
                mPayType = 1;
                buyVip();
            }
        });
        mWeixinContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayType = 2;
                // buyVipByElec copies mPayType when it sends the request, so a later tap cannot
                // change how this reply is handled.
                buyVipByElec();
            }
        });
        mAlipayContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayType = 3;
                buyVipByElec();
            }
        });

    }

    private void buyVip() {
        // The price must be non-empty and not the literal "0"; parseDouble below has no try block,
        // so a non-numeric price throws here.
        if (!TextUtils.isEmpty(mModel.getMonth_value()) && !"0".equals(mModel.getMonth_value())) {
            // The total is the month price times the buy count; for example "150" and 3 give
            // 450.0, which is then compared with the fetched balance.
            double totalMoney = Double.parseDouble(mModel.getMonth_value()) * mModel.getBuy_num();
            boolean isEnoughFund = true;
            if (mBalanceModel < totalMoney) {
                isEnoughFund = false;
            }
            // Tag 1 buys a new card and tag 2 renews; any other tag falls through and nothing
            // happens.
            if (mPayType == 1 && mModel.getTag() == 1) {//购买月卡
                if (!isEnoughFund) {
                    showTipsDialog();
                    return;
                }
                cardBuy();
            } else if (mPayType == 1 && mModel.getTag() == 2) {//续费月卡
                if (!isEnoughFund) {
                    showTipsDialog();
                    return;
                }
                cardRenew();
            }
        } else {
            Toast.makeText(activity, "收费金额必须要大于0!", Toast.LENGTH_SHORT).show();
        }
    }

    private void cardBuy() {
        // The spinner opened here is closed in the callback.
        mActivity.showPrompt("");
        String strMarketId = Cache.getUser().getMemberId();
        String strCarId = mModel.getCar_id();
        String strRoleId = mModel.getFees_roleid();//费率ID
        // A purchase sends one month's price with index "1", while cardRenew sends the total and
        // the buy count as the index.
        String strAmout = mModel.getMonth_value();//收费金额
        String strBankId = "";
        String strPayMode = "5";
        String strStartTime = mModel.getStart_date();
        String strIndex = "1";
        UserAssetsFunction.cardRenew(mActivity, strMarketId, strCarId, strRoleId, strBankId, strAmout, strPayMode, strStartTime, strIndex, new RequestCallback() {
            @Override
            public void onResult(boolean isSuccess, Object result, int flag) {
                // The request is async, and the guard only stops work once mActivity is null.
                // onDetach clears mActivity.
                if (mActivity == null) {
                    return;
                }
                mActivity.hidePrompt();
                if (isSuccess) {
                    // On success the result is treated as a list of purchase records; on failure
                    // only its toString text is shown.
                    List<BuyMemberModel> cardlist = (List<BuyMemberModel>) result;
                    if (cardlist == null || cardlist.size() == 0) {
                        Toast.makeText(getActivity(), result.toString(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "购买成功!", Toast.LENGTH_SHORT).show();
                        // The new expiry from the first returned record is copied into mModel so
                        // the listener sees it.
                        mModel.setEnd_date(cardlist.get(0).getEnd_date());
                        // Type 1 tells the listener that this was a new purchase.
                        go2Succ(1);
                    }
                } else {
                    Toast.makeText(getActivity(), result.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void cardRenew() {
        String strMarketId = Cache.getUser().getMemberId();
        String strCarId = mModel.getCar_id();
        String strRoleId = mModel.getFees_roleid();//费率ID
        String strAmout = "";//收费金额
        try {
            // Concatenating the double yields strings such as "450.0"; if parsing fails the amount
            // sent is "0".
            strAmout = Double.parseDouble(mModel.getMonth_value()) * mModel.getBuy_num() + "";
        } catch (Exception e) {
            e.printStackTrace();
            strAmout = "0";
        }
        String strBankId = "";
        String strPayMode = "5";
        String strStartTime = mModel.getStart_date();
        // The buy count is sent as the index, so renewing three months sends "3".
        String strIndex = mModel.getBuy_num() + "";
        UserAssetsFunction.cardRenew(mActivity, strMarketId, strCarId, strRoleId, strBankId, strAmout, strPayMode, strStartTime, strIndex, new RequestCallback() {
            @Override
            public void onResult(boolean isSuccess, Object result, int flag) {
                if (mActivity == null) {
                    return;
                }
                mActivity.hidePrompt();
                if (isSuccess) {
                    List<BuyMemberModel> cardlist = (List<BuyMemberModel>) result;
                    // An empty list and a failed request both end in the same fixed renewal-failed
                    // message.
                    if (cardlist == null || cardlist.size() == 0) {//续费失败
                        Toast.makeText(getActivity(), "续费失败!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "续费成功!", Toast.LENGTH_SHORT).show();
                        mModel.setEnd_date(cardlist.get(0).getEnd_date());
                        // Type 2 tells the listener that this was a renewal.
                        go2Succ(2);
                    }
                } else {
                    Toast.makeText(getActivity(), "续费失败!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void go2Succ(int type) {
        // With no listener set, the success is not reported anywhere beyond the toast.
        if (mListener != null) {
            mListener.onSuccess(mModel, type);
        }
    }

    public void setData(MemberCardModel item) {
        mModel = item;
        // Any tag other than 1 gets the renewal title.
        if (item.getTag() == 1) {//购买月卡
            mServiceName.setText("购买月卡");
        } else {
            mServiceName.setText("月卡续费");
        }
        String feeContent = "";
        try {
            // For example "99.5" and 2 give "199.0"; a missing or non-numeric price shows "0".
            feeContent = Double.parseDouble(mModel.getMonth_value()) * mModel.getBuy_num() + "";
        } catch (Exception e) {
            e.printStackTrace();
            feeContent = "0";
        }

        mServiceMoney.setText("￥" + feeContent);

        // Every call starts a fresh balance lookup, which also decides whether the shortage tip
        // appears.
        getBalance(item);
    }

    private void getBalance(final MemberCardModel model) {
        UserModel user = Cache.getUser();
        // Without a cached user the lookup is skipped and mBalanceModel keeps its previous value.
        if (user == null) {
            Toast.makeText(mActivity, "登陆信息误，请重新登陆!", Toast.LENGTH_SHORT).show();
            return;
        }
        mActivity.showPrompt("");
        UserAssetsFunction.getAssetsList(getActivity(), user.getMemberId(), new RequestCallback() {
            @Override
            public void onResult(boolean isSuccess, Object result, int flag) {
                if (mActivity == null) return;
                mActivity.hidePrompt();
                if (isSuccess) {
                    List<AssetsModel> list = (List<AssetsModel>) result;
                    // An empty asset list is reported the same way as a failed request.
                    if (list != null && list.size() > 0) {
                        updateUI(list, model);
                    } else {
                        Toast.makeText(mActivity, "获取账户资产失败!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mActivity, "获取账户资产失败!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void updateUI(List<AssetsModel> list, MemberCardModel model) {
        if (list != null) {
            float blanceFund = 0;
            float couponFund = 0;
            for (AssetsModel a : list) {
                if (a.getAssets_type() == 1) {//余额
                    // Only entries of type 1 set the balance; if there are several, the last one
                    // wins.
                    blanceFund = a.getFundbal();
                } else if (a.getAssets_type() == 4) {//优惠券
                    couponFund = a.getFundbal();
                }
            }
            double totalMoney = 0;
            // The float balance is widened to double for the comparison in buyVip.
            mBalanceModel = blanceFund;
            totalMoney = mBalanceModel;
            mBalance.setText("(账户余额" + Tool.formatMoneyToString(blanceFund) + ")");

            double monthvalue = 0;
            try {
                monthvalue = Double.parseDouble(model.getMonth_value());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The tip appears when the balance is below one month's price; if the price cannot be
            // parsed, monthvalue stays 0 and the tip stays hidden.
            if (totalMoney < monthvalue) {
                mTip.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showTipsDialog() {
        if (dialog == null) {
            // The dialog is created once and the same instance is shown on each later shortage.
            dialog = new Dialog(mActivity, R.style.CustomDialog);
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // An empty drawable replaces the default window background so only the inflated layout
            // is visible.
            dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
            View contentView = inflater.inflate(R.layout.balance_dialog, null);
            View cancel = contentView.findViewById(R.id.close_btn);
            // A tap anywhere on the dialog content closes it.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            contentView.findViewById(R.id.recharge_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is closed before the host is asked to open recharge.
                    dialog.dismiss();
                    if (mListener != null) {
                        mListener.onRecharge();
                    }
                }
            });
            dialog.setContentView(contentView);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The window wraps its content and sits in the middle of the screen.
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }
        dialog.show();
    }

    /**
     * Callbacks to the host: onSuccess after a balance purchase or renewal with type 1 or 2,
     * onRecharge from the shortage dialog, and payByWx or payByAli with the payment data returned
     * by the server.
     */
    public interface OnSuccessListener {
        void onSuccess(MemberCardModel model, int type);

        void onRecharge();

        void payByWx(PayWxModel payModel);

        void payByAli(String payModel);
    }

    private void buyVipByElec() {
        // Parameters are built from mModel at tap time, so setData must already have been called.
        List<ICEParameterModel> paramsList = setParams();
        final int payType = mPayType;
        UserAssetsFunction.getMonthCardPayElec(activity, paramsList, payType, new RequestCallback() {
            @Override
            public void onResult(boolean isSuccess, Object result, int flag) {
                // The reply is dropped once the fragment has lost its activity.
                if (activity == null) return;
                if (isSuccess) {
                    // The callback uses the pay type captured when the request was sent.
                    if (payType == 2) {//微信月卡
                        // For WeChat the success result is expected to be a PayWxModel.
                        PayWxModel payWxModel = (PayWxModel) result;
                        if (payWxModel != null && mListener != null) {
                            mListener.payByWx(payWxModel);
                        } else {
                            Toast.makeText(mActivity, "购买月卡失败，请稍后再试!", Toast.LENGTH_SHORT).show();
                        }
                    } else if (payType == 3) {//支付宝月卡
                        // For Alipay the result is expected to be a String; with a null result or
                        // no listener nothing is shown.
                        if (result != null && mListener != null) {
                            String payModel = (String) result;
                            mListener.payByAli(payModel);
                        }
                    }
                } else {
                    // A failed request shows the same message for both pay types.
                    Toast.makeText(activity, "购买月卡失败，请稍后再试!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private List<ICEParameterModel> setParams() {
        List<ICEParameterModel> models = new ArrayList<>();

        // The rebuy flag is 0 for a purchase and 1 for a renewal; any other tag keeps 0.
        int type = 0;
        if (mModel.getTag() == 1) {//购买月卡
            type = 0;
        } else if (mModel.getTag() == 2) {//月卡续费
            type = 1;
        }

        String strAmout = "";//收费金额
        try {
            strAmout = Double.parseDouble(mModel.getMonth_value()) * mModel.getBuy_num() + "";
        } catch (Exception e) {
            e.printStackTrace();
            strAmout = "0";
        }
        // Unlike month_value below, amount_num carries the total for all months, for example
        // "300.0" for two months at "150".
        models.add(new ICEParameterModel("amount_num", strAmout));
        models.add(new ICEParameterModel("buy_num", mModel.getBuy_num() + ""));
        models.add(new ICEParameterModel("car_id", mModel.getCar_id()));
        models.add(new ICEParameterModel("car_type", mModel.getCar_type()));
        models.add(new ICEParameterModel("feesrole_id", mModel.getFees_roleid()));
        models.add(new ICEParameterModel("month_value", mModel.getMonth_value()));
        // The owner comes from the cached user, which must be present here.
        models.add(new ICEParameterModel("owner_cust_id", Cache.getUser().getMemberId()));
        models.add(new ICEParameterModel("rebuy", type + ""));
        models.add(new ICEParameterModel("start_date", mModel.getStart_date()));
        return models;
    }
}
