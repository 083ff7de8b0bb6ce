/*
 * Shows the user's parking places under two radio tabs: a short-share fragment at ViewFlipper
 * child 0 and a MyPubFragment at child 1. The checked tab sets the displayed child and is recorded
 * in whichFragmet. The publish button starts PubParkingPlaceActivity with that index so it can
 * open matching content. Both fragments are found by id in the layout during initView.
 */
package com.lanlatro.epark.wuzhong.ui.shareparking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.ViewFlipper;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.PubParkingPlaceActivity;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.ShortShareFragment;

/**
 * 描述：我的泊位
 */
public class MyParkPlaceActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener
        , View.OnClickListener {

    private RadioButton mShortShare,mLongShare;
    private MyPubFragment mPubFragment;
    private ViewFlipper mFlipper;
    private ShortShareFragment mShortFragment;
    private static final int SHORT_FRAGMETN_TAG=0;
    private static final int LONG_FRAGMETN_TAG=1;
    /**
     * Holds SHORT_FRAGMETN_TAG (0) or LONG_FRAGMETN_TAG (1). It defaults to the short tab until a
     * check change says otherwise.
     */
    private int whichFragmet=SHORT_FRAGMETN_TAG;

    @Override
    protected void setContentView() {
        setLayoutId(R.layout.activity_my_park_place);
    }

    @Override
    protected void initView() {
        mFlipper = (ViewFlipper) findViewById(R.id.view_flipper);
        mShortShare = (RadioButton) findViewById(R.id.radio_share);
        mLongShare = (RadioButton) findViewById(R.id.radio_long_share);
        mShortShare.setOnCheckedChangeListener(this);
        mLongShare.setOnCheckedChangeListener(this);
        findViewById(R.id.btnReturn).setOnClickListener(this);
        findViewById(R.id.vTv_pub).setOnClickListener(this);
        mShortFragment = (ShortShareFragment) getSupportFragmentManager()
                     .findFragmentById(R.id.short_fragment);
        mPubFragment = (MyPubFragment) getSupportFragmentManager()
                .findFragmentById(R.id.long_fragment);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checked button turns white and its flipper child is shown. The unchecked one goes
        // back to black.
        switch (buttonView.getId()) {
            case R.id.radio_share: {
                if (isChecked){
                    mShortShare.setTextColor(getResources().getColor(R.color.common_white));
                    mFlipper.setDisplayedChild(0);
                    // Only the short-share fragment is told it became visible. The long tab merely
                    // switches the flipper.
                    mShortFragment.onVisibility();
                    whichFragmet=SHORT_FRAGMETN_TAG;
                }else
                    mShortShare.setTextColor(getResources().getColor(R.color.common_black));
            }
            break;
            case R.id.radio_long_share: {
                if (isChecked){
                    mLongShare.setTextColor(getResources().getColor(R.color.common_white));
                    // Child index 1 matches LONG_FRAGMETN_TAG, just as child 0 matches the short
                    // tag.
                    mFlipper.setDisplayedChild(1);
                    whichFragmet=LONG_FRAGMETN_TAG;
                }else
                    mLongShare.setTextColor(getResources().getColor(R.color.common_black));
            }break;
        }
    }

    @Override
    public void onEventMainThread(AllEvents event) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnReturn:finish();break;
            case R.id.vTv_pub:{
                startPubParkingPlaceActivity();
            }break;
        }
    }


    /**
     * 启动发布车位activity，根据不同fragment
     */
    public void startPubParkingPlaceActivity(){

        Intent intent = new Intent(this, PubParkingPlaceActivity.class);
        // The receiving activity reads this extra under the key "selected_fragment_tag" as 0 or 1.
        intent.putExtra("selected_fragment_tag",whichFragmet);
        startActivity(intent);
    }
}
