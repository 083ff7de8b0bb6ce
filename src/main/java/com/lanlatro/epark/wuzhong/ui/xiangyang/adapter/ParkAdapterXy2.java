/*
 * Does the same row binding as ParkAdapterXy1 but on list_park_xy2. Seat counts get a different
 * highlight colour, and the distance is read from the model instead of being computed from the
 * device location. Go-there taps are passed by position to the listener set through setmListener,
 * if there is one.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.SuperBaseAdapter;
import com.lanlatro.epark.wuzhong.model.ParkModel;

/**
 * Description：公共停车场适配器
 */
public class ParkAdapterXy2 extends SuperBaseAdapter {
    /**
     * Optional; while it is null, go-there taps do nothing.
     */
    private OnItemClickListener mListener;

    public void setmListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected View obtainView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_park_xy2, parent, false);
            holder.txtName = (TextView) convertView.findViewById(R.id.txtName);
            holder.mSeatInfo = (TextView) convertView.findViewById(R.id.txtParkSeatInfo);
            holder.txtDistance = (TextView) convertView.findViewById(R.id.txtDistance);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            holder.go_to_there = (TextView) convertView.findViewById(R.id.go_to_there);

            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();

        ParkModel model = (ParkModel) getItem(position);
        holder.txtName.setText(model.getName());

        // The distance is taken from the model in metres. For example, a value of 1200 is shown as
        // 距我1200米.
        holder.txtDistance.setText("距我"+model.getDistance()+"米");

        holder.mSeatInfo.setText(Html.fromHtml("总车位:<font color=\"#ff9004\">" + model.getCapacity_num() + "个</font> 剩余车位:<font color=\"#ff9004\">" + model.getFree_num() + "个"));
        holder.address.setText(model.getAddress());
        // Replaced on every bind so that a recycled row reports the position it currently shows.
        holder.go_to_there.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView txtName;     // 停车场名称
        TextView mSeatInfo;   // 停车位信息
        TextView txtDistance;
        TextView address;
        TextView go_to_there;
    }

    /**
     * Implemented by the screen that handles the go-there action for a row position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
