/*
 * Hosts the short-term and long-term publishing forms as the two children of a ViewFlipper, with
 * two radio buttons switching between them. The int extra under SELECTED_FRAGMENT_TAG picks how it
 * opens: 0 shows the short form, 1 the long form, 2 opens the long form for editing a
 * SeatRentalInfo, and 3 opens the short form for editing a PubShortModel. Both fragments are
 * looked up by id in the layout.
 */
package com.lanlatro.epark.wuzhong.ui.shortshareparking;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.ViewFlipper;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.PubShortModel;
import com.lanlatro.epark.wuzhong.model.SeatRentalInfo;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

public class PubParkingPlaceActivity extends BaseActivity implements
        CompoundButton.OnCheckedChangeListener {


    private RadioButton mShortShare, mLongShare;
    private ViewFlipper mFlipper;
    /**
     * Intent extra key that carries the opening mode described above.
     */
    public final static String SELECTED_FRAGMENT_TAG = "selected_fragment_tag";
    /**
     * Any value other than 0 to 3 checks no button and leaves the flipper on its first child.
     */
    private int selected_fragment = 0;

    private PubShortShareFragment mPubSFragment;
    private PubLongShareFragment mPubLFragment;
    private SeatRentalInfo mSeatinfo;
    private BaseTitle mTitle;


    @Override
    protected void setContentView() {
        // The title bar is created before the layout is set; initView then initializes it and sets
        // its text.
        mTitle=new BaseTitle(this,true);
        setLayoutId(R.layout.activity_pub_parking_place);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("发布车位");
        mShortShare = (RadioButton) findViewById(R.id.radio_share);
        mLongShare = (RadioButton) findViewById(R.id.radio_long_share);
        mFlipper = (ViewFlipper) findViewById(R.id.view_flipper);

        mPubLFragment= (PubLongShareFragment) getSupportFragmentManager().findFragmentById(R.id.pub_long_share_fragment);
        mPubSFragment= (PubShortShareFragment) getSupportFragmentManager().findFragmentById(R.id.pub_short_share_fragment);
        initViewData();
    }

    private void initViewData() {
        mShortShare.setOnCheckedChangeListener(this);
        mLongShare.setOnCheckedChangeListener(this);

        selected_fragment = getIntent().getIntExtra(SELECTED_FRAGMENT_TAG, 0);
        // rent_seat_info_key is only used in mode 2 and short_share_info_key only in mode 3.
        mSeatinfo= (SeatRentalInfo) getIntent().getSerializableExtra("rent_seat_info_key");
        PubShortModel pubShortModel= (PubShortModel) getIntent().getSerializableExtra("short_share_info_key");
        if (selected_fragment == 0) {
            // The listeners are already set, so this setChecked fires onCheckedChanged, which
            // shows the matching form.
            mShortShare.setChecked(true);
        } else if (selected_fragment == 1) {
            mLongShare.setChecked(true);
        }else if (selected_fragment==2){
            pubLongshareEdit(mSeatinfo);
        }else if (selected_fragment==3){
            pubShortshareEdit(pubShortModel);
        }

    }


    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onEventMainThread(AllEvents event) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A checked button shows its flipper child (0 short, 1 long) with its slide-in animation
        // and white text; the button that loses its check turns black.
        switch (buttonView.getId()) {
            case R.id.radio_long_share:
                if (isChecked) {
                    mFlipper.setInAnimation(PubParkingPlaceActivity.this,
                            R.anim.right_in_anim);
                    mFlipper.setDisplayedChild(1);
                    buttonView.setTextColor(getResources().getColor(
                            R.color.common_white));
                } else {
                    buttonView.setTextColor(getResources().getColor(
                            R.color.common_black));
                }
                break;
            case R.id.radio_share:
                if (isChecked) {
                    mFlipper.setInAnimation(PubParkingPlaceActivity.this,
                            R.anim.left_in_anim1);
                    mFlipper.setDisplayedChild(0);
                    buttonView.setTextColor(getResources().getColor(
                            R.color.common_white));
                } else {
                    buttonView.setTextColor(getResources().getColor(
                            R.color.common_black));
                }
                break;
            default:
                break;
        }
    }


    @SuppressLint("NewApi")
    public void pubLongshareEdit(SeatRentalInfo info){
        mFlipper.setDisplayedChild(1);
        mLongShare.setVisibility(View.GONE);
        mShortShare.setVisibility(View.GONE);

        mPubLFragment.initLayoutData(info);
    }

    public void pubShortshareEdit(PubShortModel pubShortModel){
        mFlipper.setDisplayedChild(0);
        mLongShare.setVisibility(View.GONE);
        mShortShare.setVisibility(View.GONE);
        // Hides both toggles and fills the short form from the model, as in long edit mode.
        mPubSFragment.updateUi(pubShortModel);
    }
}
