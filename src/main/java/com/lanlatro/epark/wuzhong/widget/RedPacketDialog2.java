/*
 * Shows a red-packet result dialog whose background and visible panels are all chosen from one
 * amount value. The amount given to the constructor is kept in cost and is applied by setCostSum
 * only after onCreate has inflated the layout and looked up the views, so setCostSum and
 * setNeedFee must not be called before the dialog is created. The recharge button opens
 * AccountRechargeActivity and then dismisses the dialog, while the close and remind-later buttons
 * only dismiss it.
 */
package com.lanlatro.epark.wuzhong.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ui.AccountRechargeActivity;

/**
 * 红包弹出框
 */
public class RedPacketDialog2 extends Dialog implements View.OnClickListener {
    private Context ctx;
    private ImageButton mHideDialogIB;
    private LinearLayout mBalanceLessLL;
    private TextView mNeedRechargeTV;
    private Button mGoRechargeBtn;
    private Button mRemindLaterBtn;
    private LinearLayout mAddWalletLL;
    private LinearLayout mRedpacketLL;
    private TextView mTnarWorldTV;
    /**
     * Stays 0 when a constructor without an amount is used, so setCostSum then takes the success
     * branch.
     */
    private float cost;

    public RedPacketDialog2(Context ctx, boolean cancelable, DialogInterface.OnCancelListener listener) {
        super(ctx, cancelable, listener);
        this.ctx = ctx;
    }

    public RedPacketDialog2(Context ctx, int theme) {
        super(ctx, theme);
        this.ctx = ctx;
    }

    public RedPacketDialog2(Context ctx) {
        super(ctx, R.style.RedPacketDialog);
        this.ctx = ctx;
    }

    public RedPacketDialog2(Context ctx,float cost) {
        super(ctx, R.style.RedPacketDialog);
        this.ctx = ctx;
        this.cost = cost;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListener();
    }

    private void initViews() {
        View view = LayoutInflater.from(ctx).inflate(R.layout.layout_red_packet_succ_dialog2, null);
        setContentView(view);
        // Touches outside the dialog do not dismiss it, so the user closes it through its buttons.
        setCanceledOnTouchOutside(false);
        getWindow().setWindowAnimations(R.style.DialogAnim);
        mRedpacketLL = (LinearLayout) view.findViewById(R.id.redpacket_ll);
        mHideDialogIB = (ImageButton) view.findViewById(R.id.hide_dialog_ib);
        mBalanceLessLL = (LinearLayout) view.findViewById(R.id.balance_less_ll);
        mNeedRechargeTV = (TextView) view.findViewById(R.id.need_recharge_tv);
        mGoRechargeBtn = (Button) view.findViewById(R.id.go_recharge_btn);
        mRemindLaterBtn = (Button) view.findViewById(R.id.remind_later_btn);
        mAddWalletLL = (LinearLayout) view.findViewById(R.id.add_wallet_ll);
        mTnarWorldTV = (TextView) view.findViewById(R.id.tnar_a_world_tv);
        // Must run after the findViewById calls above, because setCostSum uses those fields
        // without null checks.
        setCostSum(cost);
    }

    private void initListener() {
        mHideDialogIB.setOnClickListener(this);
        mGoRechargeBtn.setOnClickListener(this);
        mRemindLaterBtn.setOnClickListener(this);
    }

    /**
     * Picks one of four layouts: -1 uses the second background, 0 shows success, any other value
     * up to 20 (negatives included) shows the add-wallet panel, and values above 20 show the
     * low-balance panel; every branch sets all three panels so no earlier state is left behind.
     */
    public void setCostSum(float costSum) {
        if (costSum == -1) {   //-1：使用第二种红包背景
            mRedpacketLL.setBackgroundResource(R.drawable.dialog_get_redpacket_bg2);
            mBalanceLessLL.setVisibility(View.GONE);
            mAddWalletLL.setVisibility(View.GONE);
            mTnarWorldTV.setVisibility(View.VISIBLE);
        } else if (costSum == 0) {  //0:成功领取红包，显示红包成功
            mRedpacketLL.setBackgroundResource(R.drawable.dialog_get_redpacket_bg);
            mBalanceLessLL.setVisibility(View.GONE);
            mAddWalletLL.setVisibility(View.GONE);
            mTnarWorldTV.setVisibility(View.VISIBLE);
        } else if (costSum <= 20) { //金额不超过20时，显示添加钱包
            mRedpacketLL.setBackgroundResource(R.drawable.dialog_get_redpacket_bg);
            mBalanceLessLL.setVisibility(View.GONE);
            mAddWalletLL.setVisibility(View.VISIBLE);
            mTnarWorldTV.setVisibility(View.GONE);
            // Shows the gap to 20 as a float, e.g. costSum 12.5 gives 7.5 and costSum 15 gives 5.0
            // between the tip and the unit strings.
            mNeedRechargeTV.setText((ctx.getResources().getString(R.string.redpacket_tip1)) + (20 - costSum) + (ctx.getResources().getString(R.string.yuan)));
        } else {  //金额大于20时显示余额不足
            mRedpacketLL.setBackgroundResource(R.drawable.dialog_get_redpacket_bg);
            mBalanceLessLL.setVisibility(View.VISIBLE);
            mAddWalletLL.setVisibility(View.GONE);
            mTnarWorldTV.setVisibility(View.GONE);
        }
    }

    private Intent intent;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_recharge_btn:   //马上去充值
                intent = new Intent(ctx, AccountRechargeActivity.class);
                ctx.startActivity(intent);
                // Dismissed after startActivity so the recharge screen opens with the dialog
                // already closing.
                this.dismiss();
                break;
            case R.id.hide_dialog_ib:    //右上角关闭按钮
            case R.id.remind_later_btn:  //稍后再提醒
                this.dismiss();
                break;
        }
    }

    /**
     * Overwrites the same text that setCostSum builds, but with a whole number, and whichever of
     * the two runs last decides what is shown.
     */
    public void setNeedFee(int needFee) {
        mNeedRechargeTV.setText((ctx.getResources().getString(R.string.redpacket_tip1)) + needFee + (ctx.getResources().getString(R.string.yuan)));
    }
}
