/*
 * Runs the refund request flow in a ViewFlipper that holds two fragments declared in the layout:
 * the refund form as child 0 and a submit-success page as child 1. The activity registers itself
 * as listener on both fragments. When the form reports success, it passes a value to the success
 * fragment, hides the history button and flips to child 1. The success page's close callback
 * finishes the activity, and the title's function button opens the history list.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewFlipper;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.fragment.CommitSuccFragment;
import com.lanlatro.epark.wuzhong.ui.xiangyang.fragment.RefundFragment;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

/**
 * 退款申请Activity
 */

public class RefundActivity extends BaseActivity implements RefundFragment.OnStateChangeListener, CommitSuccFragment.CloseListener {
    private BaseTitle mTitle;
    ViewFlipper mViewFlipper;
    RefundFragment mRefundFragment;
    CommitSuccFragment mSuccFragment;

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.refund_activity);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("退款申请");
        mTitle.getBtnFunction().setText("历史记录");
        mTitle.getBtnFunction().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RefundActivity.this, HistoryRecordActivity.class);
                // Opens the history screen with list_type 1.
                intent.putExtra("list_type", 1);// 退款记录
                startActivity(intent);
            }
        });


        mViewFlipper = (ViewFlipper) findViewById(R.id.view_flipper);
        // Both fragments come from the inflated layout, so they can be looked up here once
        // setLayoutId has taken effect.
        mRefundFragment = (RefundFragment) getSupportFragmentManager().findFragmentById(R.id.feedback_fragment);
        mSuccFragment = (CommitSuccFragment) getSupportFragmentManager().findFragmentById(R.id.appeal_succ_fragment);
        // Listeners are attached here, before the user can submit, so that OnSuccess and
        // onCloseBtnClick reach this activity.
        mRefundFragment.setmListener(this);
        mSuccFragment.setmListener(this);

    }

    @Override
    public void OnSuccess(boolean state) {
        // A false state does nothing, and the form stays on screen.
        if (state) {
            if(mSuccFragment !=null){
                mSuccFragment.setData(5);
            }

            // The history button is hidden for the rest of the activity's life; after this point
            // the page only offers its own close action.
            mTitle.getBtnFunction().setVisibility(View.GONE);
            // The in-animation must be set before setDisplayedChild, or the switch to the success
            // page is not animated.
            mViewFlipper.setInAnimation(this, R.anim.left_in_anim1);
            mViewFlipper.setDisplayedChild(1);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onCloseBtnClick() {
        finish();
    }
}
