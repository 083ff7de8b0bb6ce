/*
 * Binds ParkModel items to list_park_xy1 rows that show name, address, seat counts and a distance
 * computed live from the device's last known location, plus a go-there button. Button taps are
 * passed by row position to an optional OnItemClickListener set through setmListener. Rows are
 * recycled with a ViewHolder kept in the view tag.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.SuperBaseAdapter;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.tool.Tool;

/**
 * Description：公共停车场适配器
 */
public class ParkAdapterXy1 extends SuperBaseAdapter {
    /**
     * Stays null until setmListener is called, and taps are ignored until then.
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
            convertView = inflater.inflate(R.layout.list_park_xy1, parent, false);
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
        // The distance is recomputed from the location singleton on every bind rather than read
        // from the model. Tool.getShortDistance takes the device's longitude and latitude first,
        // then the park's.
        AMapLocation lastKnownLocation = LocationFunction.getInstance().getLocation();
        // Without a location fix the distance text is not set on this bind.
        if (lastKnownLocation != null) {
            holder.txtDistance.setText("距我" + Tool.getShortDistance(lastKnownLocation.getLongitude(), lastKnownLocation.getLatitude(), model.getLng(), model.getLat(), 1));
        }
        holder.mSeatInfo.setText(Html.fromHtml("总车位:<font color=\"#007ac8\">" + model.getCapacity_num() + "个</font> 剩余车位:<font color=\"#007ac8\">" + model.getFree_num() + "个"));
        holder.address.setText(model.getAddress());
        // A new listener is attached on each bind, so a recycled button reports the position of
        // the item it now shows, not the one it was built for.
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
     * Callback for the go-there button; it receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
