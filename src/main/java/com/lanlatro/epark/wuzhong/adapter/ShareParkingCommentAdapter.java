/*
 * Shows comments on a shared parking space, each row giving the commenter's mobile number as
 * formatted by CommUtils.getMobileNO, the comment date and its content. The caller sets or extends
 * the comment list. Neither setData nor addData refreshes the view, so the host calls
 * notifyDataSetChanged after changing the data.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.ShareParkingCommentModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.ice.util.ICEDate;

import java.util.List;

/**
 * *共享车位评论列表
 * <p>
 */
public class ShareParkingCommentAdapter extends BaseAdapter {
    private List<ShareParkingCommentModel> shareParkingComments;
    private LayoutInflater mInflater;

    public ShareParkingCommentAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return shareParkingComments != null ? shareParkingComments.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return shareParkingComments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_share_parking_comment, null);
            holder.vTvUserName = (TextView) convertView.findViewById(R.id.vTvUserName);
            holder.vTvDate = (TextView) convertView.findViewById(R.id.vTvDate);
            holder.vTvContent = (TextView) convertView.findViewById(R.id.vTvContent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShareParkingCommentModel data = shareParkingComments.get(position);
        holder.vTvUserName.setText(CommUtils.getMobileNO(data.getMobile()));
        // comment_time is parsed with the 14-digit pattern yyyyMMddHHmmss and written out as
        // yyyy-MM-dd, so the time of day is dropped and only its first eight digits appear, split
        // by hyphens.
        holder.vTvDate.setText(new ICEDate(data.getComment_time(), "yyyyMMddHHmmss").getDateToFormat("yyyy-MM-dd"));
        holder.vTvContent.setText(data.getContent());
        return convertView;
    }

    public void setData(List<ShareParkingCommentModel> data) {
        this.shareParkingComments = data;
    }

    /**
     * Appends to the held list, or adopts the given list when none is held yet. The list is
     * changed in place, so the caller's list changes too.
     */
    public void addData(List<ShareParkingCommentModel> data) {
        if (shareParkingComments != null) {
            shareParkingComments.addAll(data);
        } else {
            setData(data);
        }
    }


    private class ViewHolder {
        public TextView vTvUserName;
        public TextView vTvDate;
        public TextView vTvContent;
    }


}
