/*
 * Looks up current parking records by berth number. search validates the input, shows a prompt and
 * queries the server. It then either reports that nothing was found or opens
 * SelectCarDialogFragment with the results, so the user can pick one to pay.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.ParkingParkModel;
import com.lanlatro.epark.wuzhong.ui.BaseFragment;

import java.util.List;

/**
 * 通过泊位号找车：输入泊位号查询在场停车记录，有结果时选择一条去缴费（与按车牌查询相同）
 */
public class SeatnoFragment extends BaseFragment {

    private EditText mSeatNo;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pay_by_seatno_fragment, container, false);
        mSeatNo = (EditText) view.findViewById(R.id.seat_no_ed);
        view.findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        return view;
    }

    private void search() {
        String seatNo = mSeatNo.getText().toString().trim();
        // Input made only of whitespace is trimmed to empty and rejected before any request is
        // sent.
        if (TextUtils.isEmpty(seatNo)) {
            Toast.makeText(getActivity(), "请先输入泊位号!", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.showPrompt("");
        UserAssetsFunction.queryParkingInfoBySeat(getActivity(), seatNo, new RequestCallback() {
            @Override
            public void onResult(boolean success, Object object, int code) {
                activity.hidePrompt();
                // Stops if the fragment has no host activity, since the toasts and the fragment
                // manager below need one.
                if (getActivity() == null) return;
                if (!success) {
                    // On failure the result object is shown as text; a null result shows as
                    // "null".
                    Toast.makeText(getActivity(), String.valueOf(object), Toast.LENGTH_SHORT).show();
                    return;
                }
                // On success the callback's object is cast to a list of parking records.
                List<ParkingParkModel> models = (List<ParkingParkModel>) object;
                if (models == null || models.isEmpty()) {
                    Toast.makeText(getActivity(), "暂无停车信息!", Toast.LENGTH_SHORT).show();
                } else {
                    SelectCarDialogFragment dialog = new SelectCarDialogFragment();
                    // The data must be set before show because the dialog reads it when it builds
                    // its view.
                    dialog.setData(models);
                    dialog.show(getFragmentManager(), "cars");
                }
            }
        });
    }
}
