/*
 * Binds cars on site to rows with a plate, an entry time and a lock checkbox, and reports user
 * toggles to a listener. The checkbox state comes from each model's lock_state, and the toggle
 * handler writes the new state back into that model. This keeps the shown state and the data in
 * step as rows are recycled.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.SuperBaseAdapter;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.tool.Tool;

/**
 * 在场车辆：车牌、入场时间和锁车开关（lock_state 1 为已锁）；用户拨动开关时通知界面
 */
public class LockCarAdapter extends SuperBaseAdapter<CarModel> {

    private OnCheckedChangerListener mListener;

    public interface OnCheckedChangerListener {
        void onChecked(CarModel model, boolean checked);
    }

    public void setmListener(OnCheckedChangerListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected View obtainView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lock_car, parent, false);
            holder = new ViewHolder();
            holder.carId = (TextView) convertView.findViewById(R.id.car_id);
            holder.intime = (TextView) convertView.findViewById(R.id.intime);
            holder.lock = (CheckBox) convertView.findViewById(R.id.lock_box);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CarModel model = (CarModel) getItem(position);
        holder.carId.setText(model.getCar_id());
        holder.intime.setText("入场时间：" + Tool.getTradeDate(model.getIntime()));
        // 先去掉监听再设置状态，绑定时不发请求
        holder.lock.setOnCheckedChangeListener(null);
        // The old listener is cleared first because setChecked on a recycled row would otherwise
        // fire the previous row's handler and report a change for the wrong car.
        holder.lock.setChecked(model.getLock_state() == 1);
        holder.lock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The model is updated before the listener is notified, so a later rebind, e.g.
                // after scrolling, shows the user's last choice even if the listener does nothing.
                model.setLock_state(isChecked ? 1 : 0);
                if (mListener != null) {
                    mListener.onChecked(model, isChecked);
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView carId, intime;
        CheckBox lock;
    }
}
