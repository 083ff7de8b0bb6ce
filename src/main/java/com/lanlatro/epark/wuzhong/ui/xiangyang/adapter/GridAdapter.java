/*
 * Fills a grid of recently used services, mapping each entry's function code to a label and
 * forwarding taps to a listener by position. Cells are reused without a holder, so the label view
 * is looked up again on every bind.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.SuperBaseAdapter;
import com.lanlatro.epark.wuzhong.model.OrderByInfo;

/**
 * 最近使用的服务：每格显示一个功能（100 访客登记，101 车位共享，102 一键锁车，103 开具发票，104 违停上报）
 */
public class GridAdapter extends SuperBaseAdapter<OrderByInfo> {

    private Context mContext;
    /**
     * This listener is optional; taps are ignored while it is unset.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public GridAdapter(Context context) {
        this.mContext = context;
    }

    public void setmListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected View obtainView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_more_service_grid, parent, false);
        }
        OrderByInfo info = (OrderByInfo) getItem(position);
        ((TextView) convertView.findViewById(R.id.grid_name)).setText(getName(info.getFunction()));
        // A new listener is attached on every bind so that a recycled cell reports its current
        // position rather than the position it was first created for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Codes outside 100 to 104 give an empty label rather than failing.
     */
    private String getName(int function) {
        switch (function) {
            case 100:
                return "访客登记";
            case 101:
                return "车位共享";
            case 102:
                return "一键锁车";
            case 103:
                return "开具发票";
            case 104:
                return "违停上报";
            default:
                return "";
        }
    }
}
