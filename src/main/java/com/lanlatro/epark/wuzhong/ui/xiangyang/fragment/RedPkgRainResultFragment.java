/*
 * Dialog that tells the user whether the red-packet rain won a coupon. setData decides the outcome
 * from whether the model has a coupon code, and initResult draws it. setData may run before or
 * after onCreateDialog binds the views, so initResult is called from both places and skips the
 * work while the views are missing. The coupons link opens MyElecouponActivity and finishes the
 * host activity; the home link only dismisses the dialog.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.RedRainModel;
import com.lanlatro.epark.wuzhong.ui.xiangyang.MyElecouponActivity;

/***
 * 描述: 红包雨结果界面
 ****/
public class RedPkgRainResultFragment extends DialogFragment {
    //红包雨结果是否中奖
    private boolean mResult = false;
    //我的优惠卷
    private TextView mCouponsTv;
    private TextView mFinishTv;
    private ImageView mTitle;
    private FrameLayout mResultContainer;
    private LinearLayout mNoResultContainer;
    private TextView coupons_value;
    //需要显示的数据
    private RedRainModel mModel;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog has no title, ignores taps outside it, and gets an empty BitmapDrawable
        // background instead of the style's window background.
        Dialog builder = new Dialog(getActivity(), R.style.SelectedCarsDialog);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_redpkg_rain_result, null);
        initview(rootView);
        builder.setContentView(rootView);
        builder.setCanceledOnTouchOutside(false);
        builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
        return builder;
    }

    //设置界面的显示数据
    public void setData(RedRainModel model) {
        // A null model, or a null or empty coupon code, counts as no win. The views change now
        // only if they already exist; otherwise initview applies the result later.
        mModel = model;
        if (mModel == null || TextUtils.isEmpty(mModel.getCoupon_code())) {
            mResult = false;
        } else {
            mResult = true;
        }
        initResult();
    }

    private void initResult() {
        // mTitle stands in for all the views: it is null until initview runs, and initview calls
        // this method again once they are bound.
        if (mTitle == null) {
            return;
        }
        if (mResult) {
            mTitle.setImageResource(R.drawable.red_rain_result_title_1);
            mResultContainer.setVisibility(View.VISIBLE);
            mCouponsTv.setVisibility(View.VISIBLE);
            mNoResultContainer.setVisibility(View.GONE);
            if (mModel != null) {
                if (!TextUtils.isEmpty(mModel.getCoupon_code())) {
                    // The amount is shown with a "¥" prefix; this check repeats the condition that
                    // set mResult to true.
                    coupons_value.setText("¥" + mModel.getCoupons_value());
                }

            }
        } else {
            mTitle.setImageResource(R.drawable.red_rain_result_title_2);
            mResultContainer.setVisibility(View.GONE);
            mCouponsTv.setVisibility(View.GONE);
            mNoResultContainer.setVisibility(View.VISIBLE);
        }
    }

    private void initview(View view) {
        mCouponsTv = (TextView) view.findViewById(R.id.look_for_coupons);
        mFinishTv = (TextView) view.findViewById(R.id.go_to_home);
        mTitle = (ImageView) view.findViewById(R.id.result_title);
        coupons_value = (TextView) view.findViewById(R.id.coupons_value);
        mResultContainer = (FrameLayout) view.findViewById(R.id.coupons_container);
        mNoResultContainer = (LinearLayout) view.findViewById(R.id.failed_container);
        initResult();
        mCouponsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyElecouponActivity.class);
                getActivity().startActivity(intent);
                // Finishing the host activity also closes this dialog.
                getActivity().finish();
            }
        });
        mFinishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}
