/*
 * Renders rows for a list of cars, each showing the plate and a parking status line. Item storage
 * and counting come from SuperBaseAdapter; this class only builds and binds each row view in
 * obtainView.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.SuperBaseAdapter;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.tool.Tool;

public class CarsAdapter extends SuperBaseAdapter {

    @Override
    protected View obtainView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row is inflated only when no view is recycled; otherwise the cached holder is
        // reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.car_parking_item,
                    parent, false);
            holder = new ViewHolder();

            holder.mCarId = (TextView) convertView.findViewById(R.id.car_id);
            holder.mStatus = (TextView) convertView.findViewById(R.id.car_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CarModel model = (CarModel) getItem(position);
        holder.mCarId.setText(model.getCar_id());
        int car_parking_status = model.getCar_parking_status();
        // Status 1 shows "not entered" in gray. Status 2 shows the entry time formatted by
        // Tool.getDate with pattern yyyy-MM-dd HH:mm:ss, followed by the entry label, in the
        // highlight colour.
        if (car_parking_status == 1) {
            holder.mStatus.setText("未进场 >>");
            holder.mStatus.setTextColor(parent.getContext().getResources().
                    getColor(R.color.gray_xiangyang));
        }else if(car_parking_status == 2){
            holder.mStatus.setText(Tool.getDate(model.getIntime(),"yyyy-MM-dd HH:mm:ss") + "入场 >>");
            holder.mStatus.setTextColor(parent.getContext().getResources()
                    .getColor(R.color.suggest_first));
        }else{
            // Every branch sets both the text and the colour, so a recycled row never keeps a
            // previous car's status.
            holder.mStatus.setText("");
            holder.mStatus.setTextColor(parent.getContext().getResources().
                    getColor(R.color.gray_xiangyang));
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView mCarId;
        private TextView mStatus;
    }
}
