/*
 * Runs the appeal flow in a ViewFlipper that holds two layout-declared fragments: the appeal form
 * at child 0 and the commit-success page at child 1. The launching Intent's FRAGMENT_TAG extra
 * picks the title and whether the screen opens straight on the success page. CAR_ID and CAR_COLOR
 * are handed to the form. The activity registers itself with both fragments, so a successful
 * submit flips to the success page and the close button finishes the activity.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.os.Bundle;
import android.widget.ViewFlipper;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.fragment.AppealFragment;
import com.lanlatro.epark.wuzhong.ui.xiangyang.fragment.CommitSuccFragment;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

/**
 * 申诉申请
 */
public class AppealActivity extends BaseActivity implements AppealFragment.OnStateChangeListener, CommitSuccFragment.CloseListener {

    private BaseTitle mTitle;

    ViewFlipper mViewFlipper;
    AppealFragment mAppealFragment;
    CommitSuccFragment mSuccFragment;
    public static final String CAR_COLOR = "car_color";
    public static final String CAR_ID = "car_id";
    public static final String FRAGMENT_TAG = "fragment_tag";
    /**
     * Read from FRAGMENT_TAG in setContentView, defaulting to 1, before initView branches on it.
     * Any value other than 1, 6 or 7 leaves the title text unset and shows the form.
     */
    private int mTag=1;//1 申诉申请  6 违停举报  7 申请成功

    private String mCarId;
    private String mCarColor;


    @Override
    protected void setContentView() {
        mTag= getIntent().getIntExtra(FRAGMENT_TAG,1);
        mCarId = getIntent().getStringExtra(CAR_ID);
        mCarColor = getIntent().getStringExtra(CAR_COLOR);
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_appeal_car);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

        mTitle.setInitialization();
        if (mTag ==1)
            mTitle.getTxtTitle().setText("申诉申请");
        else if (mTag==6)
            mTitle.getTxtTitle().setText("违停举报");

        else if (mTag==7)
            mTitle.getTxtTitle().setText("申请成功");

        mViewFlipper = (ViewFlipper) findViewById(R.id.view_flipper);
        mAppealFragment = (AppealFragment) getSupportFragmentManager().findFragmentById(R.id.appeal_fragment);
        mSuccFragment = (CommitSuccFragment) getSupportFragmentManager().findFragmentById(R.id.appeal_succ_fragment);

        // For tags 6 and 7, the success fragment receives the tag as its data and the flipper
        // slides to child 1, so the form is never shown.
        if (mTag==6){
            if (mSuccFragment!=null)
                mSuccFragment.setData(mTag);
            mViewFlipper.setInAnimation(this, R.anim.left_in_anim1);
            mViewFlipper.setDisplayedChild(1);
        }
        if (mTag==7) {
            if (mSuccFragment!=null)
                mSuccFragment.setData(mTag);
            mViewFlipper.setInAnimation(this, R.anim.left_in_anim1);
            mViewFlipper.setDisplayedChild(1);
        }
        // The car extras reach the form even when the success page is displayed; either may be
        // null if the launcher did not put it.
        if (mAppealFragment!=null)
            mAppealFragment.setData(mCarId,mCarColor);
        initListener();
    }

    private void initListener() {
        mAppealFragment.setmListener(this);
        mSuccFragment.setmListener(this);
    }


    @Override
    public void OnSuccess(boolean isSucc) {
        // A false result leaves the form on screen. On success the page is always given 1,
        // whatever tag opened the activity.
        if (isSucc) {
            if (mSuccFragment!=null)
                mSuccFragment.setData(1);
            mViewFlipper.setInAnimation(this, R.anim.left_in_anim1);
            mViewFlipper.setDisplayedChild(1);
        }
    }

    @Override
    public void onCloseBtnClick() {
        finish();
    }
}
