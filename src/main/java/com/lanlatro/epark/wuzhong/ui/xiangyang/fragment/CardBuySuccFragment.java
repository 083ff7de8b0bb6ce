/*
 * Shows the result screen after a card purchase or renewal. The host passes the member card and a
 * FragmentTag value through setData. updateUI then fills in the title, purchase time and validity
 * dates for a purchase, or shows the renewal tip and hides the date block for a renewal. The
 * detail button opens VipCarDetailActivity with the card under the extra "vip_detail", and the
 * close button finishes the host activity.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.MemberCardModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.BaseFragment;
import com.lanlatro.epark.wuzhong.ui.VipCarDetailActivity;

/**
 * 购买成功
 */
public class CardBuySuccFragment extends BaseFragment {
    /**
     * Modes that setData accepts. Any other value leaves the title and blocks as the layout
     * defines them.
     */
    public interface FragmentTag {
        public static final int BUY_SUCC = 1;
        public static final int BUY_SUCC_RENEW = 2;
    }

    private BaseActivity mActivity;

    /**
     * title
     */
    private TextView mTitle;
    private TextView mTips1;
    private TextView mTips2;

    /**
     * 充值成功的详情
     */
    private RelativeLayout mRootContianer;
    private TextView mDetailBtn;
    private TextView mBuyTime, mStartTime, mEndTime;
    private TextView mCloseBtn;

    /**
     * 传送的参数
     */
    private MemberCardModel mMemberModel;
    /**
     * Purchase mode is the default when setData passes no other tag.
     */
    private int mTag = FragmentTag.BUY_SUCC;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        mActivity = (BaseActivity) activity;
    }

    @Override
    protected View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_buy_vip_succ, viewGroup, false);
        initViewData(view);
        return view;
    }

    private void initViewData(View view) {
        mDetailBtn = (TextView) view.findViewById(R.id.detail_btn);
        mTitle = (TextView) view.findViewById(R.id.main_title);
        mTips1 = (TextView) view.findViewById(R.id.tips1);
        mTips2 = (TextView) view.findViewById(R.id.tips2);

        mRootContianer = (RelativeLayout) view.findViewById(R.id.root_container);
        mBuyTime = (TextView) view.findViewById(R.id.title1_time);
        mStartTime = (TextView) view.findViewById(R.id.title2_time);
        mEndTime = (TextView) view.findViewById(R.id.title3_time);

        mCloseBtn = (TextView) view.findViewById(R.id.close_btn);

        mDetailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go2MemberDetailActivity();
            }
        });

        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity, not only this fragment.
                mActivity.finish();
            }
        });

    }

    private void go2MemberDetailActivity() {
        Intent intent = new Intent(mActivity, VipCarDetailActivity.class);
        // Sends whatever setData stored, which is null if setData never ran.
        intent.putExtra("vip_detail", mMemberModel);
        startActivity(intent);
    }

    /**
     * This can run before the view exists. updateUI then skips the views until they are
     * created, and onResume repeats the update later.
     */
    public void setData(MemberCardModel model, int tag) {
        mMemberModel = model;
        mTag = tag;
        updateUI();
    }


    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    private void updateUI() {
        // A null mTitle means initView has not run yet, so no view can be filled.
        if (mMemberModel == null || mTitle == null) {
            return;
        }
        if (mTag == FragmentTag.BUY_SUCC) {
            mTitle.setText("购买成功!");
            mTips1.setVisibility(View.GONE);
            // The purchase time is the device's current time at each update, not a value from the
            // card. It is refreshed again on every resume.
            mBuyTime.setText(Tool.getCurrentDate1());
            // Start and end dates from the card are reformatted through Tool.getDate1 with the
            // pattern yyyy-MM-dd.
            mStartTime.setText(Tool.getDate1(mMemberModel.getStart_date(), "yyyy-MM-dd"));
            mEndTime.setText(Tool.getDate1(mMemberModel.getEnd_date(), "yyyy-MM-dd"));
        } else if (mTag == FragmentTag.BUY_SUCC_RENEW) {
            mTitle.setText("续费成功!");
            mTips1.setVisibility(View.VISIBLE);
            // A renewal shows only the title and the tip, and hides the purchase, start and end
            // block.
            mRootContianer.setVisibility(View.GONE);
        }
    }

}
