/*
 * Dialog that invites the user to claim coupons from the red-packet rain. The close icon dismisses
 * it; the claim icon dismisses it and then opens GetCouponsActivity. Like the result dialog, it
 * has no title, ignores taps outside it and uses an empty BitmapDrawable background.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ui.xiangyang.GetCouponsActivity;

/***
 * 描述: 红包雨领取优惠卷提示界面
 ****/
public class RedPkgRainTipsFragment extends DialogFragment {
    private ImageView closeBtn;
    private ImageView getCouponsBtn;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog builder = new Dialog(getActivity(), R.style.SelectedCarsDialog);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_redpkg_rain_tips, null);
        initview(rootView);
        builder.setContentView(rootView);
        builder.setCanceledOnTouchOutside(false);
        builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
        return builder;
    }

    private void initview(View view) {
        closeBtn = (ImageView) view.findViewById(R.id.close_btn);
        getCouponsBtn = (ImageView) view.findViewById(R.id.iv_get_coupons);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getCouponsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go2RedCouponsRain();
            }
        });
    }

    //跳转领取优惠券界面
    private void go2RedCouponsRain() {
        // Unlike the result dialog, this does not finish the host activity: it only dismisses
        // itself and launches GetCouponsActivity on top.
        dismiss();
        Intent intent = new Intent(getActivity(), GetCouponsActivity.class);
        getActivity().startActivity(intent);
    }
}
