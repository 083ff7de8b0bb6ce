/*
 * Lists refund records held as ComplaintsModel items, reusing the new_bill_item row layout. The
 * icon is hidden, the name field shows the refund status and the time field shows the formatted
 * last update time. Rows are recycled with a ViewHolder stored in the view tag.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.SuperBaseAdapter;
import com.lanlatro.epark.wuzhong.model.ComplaintsModel;
import com.lanlatro.epark.wuzhong.tool.Tool;

public class RefundRecordAdapter extends SuperBaseAdapter  {

    @Override
    protected View obtainView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_bill_item, parent, false);
                holder = new ViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.bill_type);
                holder.refundState = (TextView) convertView.findViewById(R.id.park_name);
                holder.refundTime = (TextView) convertView.findViewById(R.id.bill_time);
                holder.refundMoney = (TextView) convertView.findViewById(R.id.bill_money);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The shared layout's type icon is hidden on every bind in this list.
            holder.icon.setVisibility(View.GONE);
            ComplaintsModel model = (ComplaintsModel) getItem(position);
            // Only a status of "0" counts as pending (退款处理中); any other value, null included, is
            // shown as processed (退款已处理). Calling equals on the literal keeps a null status from
            // throwing.
            holder.refundState.setText("0".equals(model.getSuggest_status()) ? "退款处理中" : "退款已处理");
            // Tool.getTradeDate turns last_datetime into the displayed time text.
            holder.refundTime.setText(Tool.getTradeDate(model.getLast_datetime()));

            return convertView;

    }

    private class ViewHolder {
        private ImageView icon;
        private TextView refundState;                // 退款状态
        private TextView refundTime ;                // 退款时间
        private TextView refundMoney ;

    }

}
