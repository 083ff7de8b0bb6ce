/*
 * Shows the coupons given at registration as a dialog built from the list passed to setData. One
 * button opens MyElecouponActivity and another closes the dialog. If the list is null or empty,
 * the dialog dismisses itself as soon as it starts, so callers can show it without checking first.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.SuperBaseAdapter;
import com.lanlatro.epark.wuzhong.model.CouponsModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.xiangyang.MyElecouponActivity;

import java.util.List;

/**
 * 注册礼包：显示注册赠送的优惠券；没有券时不显示
 */
public class UserRegisterCouponsFragment extends DialogFragment {

    /**
     * Must be set before show, because both onCreateDialog and onStart read it.
     */
    private List<CouponsModel> mModels;

    public void setData(List<CouponsModel> models) {
        mModels = models;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.SelectedCarsDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_register_coupons, null);
        // This name resolves to the private nested adapter below, not to the package's
        // CouponsAdapter, which is not imported here.
        CouponsAdapter adapter = new CouponsAdapter();
        adapter.setDatas(mModels);
        ((ListView) rootView.findViewById(R.id.register_coupons_list)).setAdapter(adapter);
        rootView.findViewById(R.id.look_for_coupons).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coupon screen is started first and the dialog is closed after, so the user
                // lands on their coupon list.
                startActivity(new Intent(getActivity(), MyElecouponActivity.class));
                dismiss();
            }
        });
        rootView.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog.setContentView(rootView);
        // Tapping outside does nothing, so only the two buttons can close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check runs here rather than before creation, so an empty gift list still creates the
        // dialog and then closes it at once. dismissAllowingStateLoss avoids the exception that
        // dismiss would throw if the host's state has already been saved.
        if (mModels == null || mModels.isEmpty()) {
            dismissAllowingStateLoss();
        }
    }

    private class CouponsAdapter extends SuperBaseAdapter<CouponsModel> {

        @Override
        protected View obtainView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xy_coupon, parent, false);
            }
            // Face value is printed as-is with a ¥ prefix. Start and end times go through
            // Tool.getTradeDate, unlike the package's coupon list, which formats its own time
            // fields with yyyy/MM/dd.
            CouponsModel model = (CouponsModel) getItem(position);
            ((TextView) convertView.findViewById(R.id.coupons_name)).setText(model.getCoupons_name());
            ((TextView) convertView.findViewById(R.id.coupons_value)).setText("¥" + model.getCoupons_value());
            ((TextView) convertView.findViewById(R.id.coupons_time)).setText("有效期:"
                    + Tool.getTradeDate(model.getStart_time()) + "-" + Tool.getTradeDate(model.getEnd_time()));
            return convertView;
        }
    }
}
