/*
 * Shows a picker dialog of the parking records handed in through setData, one row per car. Picking
 * a row opens ParkingDetailActivity with the chosen record and then closes the dialog. The records
 * are held only in a field, so setData must be called before the dialog is shown, because
 * onCreateDialog reads them once to fill the list. A cancel button closes the dialog without
 * choosing.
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.SuperBaseAdapter;
import com.lanlatro.epark.wuzhong.model.ParkingParkModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.xiangyang.ParkingDetailActivity;

import java.util.List;

/**
 * 查到多条在场停车记录时选择一条：车牌、停车场、入场时间，选中后打开停车详情（缴费）
 */
public class SelectCarDialogFragment extends DialogFragment {

    /**
     * Set by the caller and read only in onCreateDialog.
     */
    private List<ParkingParkModel> mModels;

    public void setData(List<ParkingParkModel> models) {
        mModels = models;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses a plain Dialog with the SelectedCarsDialog style and no title bar. The window
        // feature is requested before the content is set, as Android requires.
        Dialog dialog = new Dialog(getActivity(), R.style.SelectedCarsDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent because the view is attached to the dialog later through
        // setContentView.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_car, null);
        ListView listView = (ListView) rootView.findViewById(R.id.cars_list);
        final CarsAdapter adapter = new CarsAdapter();
        adapter.setDatas(mModels);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ParkingDetailActivity.class);
                // The record passed on is the same object held by the adapter, stored under the
                // key that ParkingDetailActivity defines, so the receiver must read it with that
                // key.
                intent.putExtra(ParkingDetailActivity.PARKING_MODEL, (ParkingParkModel) adapter.getItem(position));
                getActivity().startActivity(intent);
                // Dismissed after starting the activity so the picker is gone when the user comes
                // back.
                dismiss();
            }
        });
        rootView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog.setContentView(rootView);
        // A colour of 0 makes the window background fully transparent, leaving only the inflated
        // layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    /**
     * Rows are bound without a holder, so the three text views are found again on each bind.
     */
    private class CarsAdapter extends SuperBaseAdapter<ParkingParkModel> {

        @Override
        protected View obtainView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_select_car_item, parent, false);
            }
            ParkingParkModel model = (ParkingParkModel) getItem(position);
            ((TextView) convertView.findViewById(R.id.car_id)).setText(model.getCar_id());
            ((TextView) convertView.findViewById(R.id.park_name)).setText(model.getParkname());
            ((TextView) convertView.findViewById(R.id.intime)).setText("入场时间：" + Tool.getTradeDate(model.getIntime()));
            return convertView;
        }
    }
}
