/*
 * Lists VIP car parks from ParkModel items in vip_park_item rows, showing name, address and a
 * distance worked out from the device's last known location. Rows are recycled through a
 * ViewHolder kept in the view tag.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.adapter;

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

public class VipParkAdapter extends SuperBaseAdapter {


    @Override
    protected View obtainView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_park_item, parent, false);
            holder = new ViewHolder();
            holder.parkname = (TextView) convertView.findViewById(R.id.park_name);
            holder.parkaddress = (TextView) convertView.findViewById(R.id.park_address);
            holder.distance = (TextView) convertView.findViewById(R.id.park_distance);

            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();

        ParkModel model = (ParkModel) getItem(position);
        holder.parkname.setText(model.getName());
        holder.parkaddress.setText(model.getAddress());
        // The distance is recomputed on each bind from the location singleton.
        // Tool.getShortDistance takes the device's longitude and latitude first, then the park's,
        // and the final 1 is passed through as given.
        AMapLocation lastKnownLocation = LocationFunction.getInstance().getLocation();
        // Without a location fix the distance text is not set on this bind.
        if (lastKnownLocation != null) {
            holder.distance.setText("距我" + Tool.getShortDistance(lastKnownLocation.getLongitude(), lastKnownLocation.getLatitude(), model.getLng(), model.getLat(), 1));
        }
        return convertView;
    }


    private class ViewHolder {
        private TextView parkname;
        private TextView parkaddress;
        private TextView distance;
    }


}
