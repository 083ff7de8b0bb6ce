/*
 * Binds feedback entries to rows through a ViewHolder. Each row shows the content, a formatted
 * submit time, a two-way status label and an optional reply line. The reply line is hidden when
 * the entry has no remark.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.SuperBaseAdapter;
import com.lanlatro.epark.wuzhong.model.ComplaintsModel;
import com.lanlatro.epark.wuzhong.tool.Tool;

/**
 * 我的反馈：内容、提交时间、处理状态及回复
 */
public class FeedBacNewkAdapter extends SuperBaseAdapter<ComplaintsModel> {

    @Override
    protected View obtainView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_new, parent, false);
            holder = new ViewHolder();
            holder.content = (TextView) convertView.findViewById(R.id.feedback_content);
            holder.time = (TextView) convertView.findViewById(R.id.feedback_time);
            holder.status = (TextView) convertView.findViewById(R.id.feedback_status);
            holder.remark = (TextView) convertView.findViewById(R.id.feedback_remark);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ComplaintsModel model = (ComplaintsModel) getItem(position);
        holder.content.setText(model.getContent());
        // last_datetime 为 yyyyMMddHHmmss
        holder.time.setText(Tool.getTradeDate(model.getLast_datetime()));
        holder.status.setText(getStatus(model.getSuggest_status()));
        // Both branches set visibility, so a recycled row that was hidden for one entry shows
        // again for an entry that has a reply.
        if (TextUtils.isEmpty(model.getRemark())) {
            holder.remark.setVisibility(View.GONE);
        } else {
            holder.remark.setVisibility(View.VISIBLE);
            holder.remark.setText("回复：" + model.getRemark());
        }
        return convertView;
    }

    /** suggest_status 0 处理中，其余已处理（与退款记录 RefundRecordAdapter 的读法相同） */
    private String getStatus(String status) {
        // Only the exact string "0" reads as in progress; null, "1" or any other value shows as
        // handled.
        return "0".equals(status) ? "处理中" : "已处理";
    }

    private class ViewHolder {
        TextView content, time, status, remark;
    }
}
