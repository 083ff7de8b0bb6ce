/*
 * Shows remarks as list rows with the member name, the mean of three scores, the remark text and a
 * reformatted time. A row is inflated and given a cached ViewHolder only when no recycled view is
 * supplied. The remark list can start empty, be replaced, be cleared or be extended page by page
 * through appendToList. appendToList and clear call notifyDataSetChanged so the list view redraws,
 * but setmList does not.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.RemarkModel;
import com.ice.util.ICEDate;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommentListAdapter extends BaseAdapter{
	
	private Context mContext;
	/**
	 * Starts as an empty list so that the one-argument constructor can be followed by
	 * appendToList.
	 */
	private List<RemarkModel> comments = new ArrayList<>();

	public CommentListAdapter(Context mContext){
		this.mContext = mContext;
	}
	
	public CommentListAdapter(Context mContext, List<RemarkModel> list){
		this.mContext = mContext;
		this.comments = list;
	}
	
	@Override
	public int getCount() {
		// Returns 0 instead of failing when a null list was passed in or set.
		if (comments == null) {
			return 0;
		}
		return comments.size();
	}

	@Override
	public RemarkModel getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;

		RemarkModel comment = getItem(position);

		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_comment_list, null);
			mViewHolder = new ViewHolder();
			mViewHolder.tvCommentItemName = (TextView) convertView
					.findViewById(R.id.tvCommentItemName);
			mViewHolder.rbCommentItemGrade = (RatingBar) convertView
					.findViewById(R.id.rbCommentItemGrade);
			mViewHolder.tvCommentItemContent = (TextView) convertView
					.findViewById(R.id.tvCommentItemContent);
			mViewHolder.tvCommentItemTime = (TextView) convertView
					.findViewById(R.id.tvCommentItemTime);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
        String memberName = comment.getMemberName();
		// An empty name or the marker "-1" shows the anonymous label; any other name goes through
		// getMobileNO.
		if(TextUtils.isEmpty(memberName)||"-1".equals(comment.getMemberName())){
			mViewHolder.tvCommentItemName.setText("匿名");
		}else{
			mViewHolder.tvCommentItemName.setText(getMobileNO(memberName));
		}
		
		// Integer division truncates the mean: scores 5, 4 and 4 sum to 13, which gives a rating
		// of 4.
		int tempScore = (comment.getRemarkScore1()
				+ comment.getRemarkScore2() + comment.getRemarkScore3()) / 3;

		mViewHolder.rbCommentItemGrade.setRating(tempScore);
		mViewHolder.tvCommentItemContent.setText(comment.getRemarkContent());

		// 原格式 YYYYMMDDHHMMSS
        ICEDate iceDate = new ICEDate(comment.getRemarkTime(), "yyyyMMddHHmmss");
        // Rewrites the 14-digit remark time, parsed on the line above, as year-month-day
        // hour:minute for display.
        String date = iceDate.getDateToFormat("yyyy-MM-dd HH:mm");
        mViewHolder.tvCommentItemTime.setText(date);
		return convertView;
	}

	/**
	 * 拼接数据
	 * 
	 * @param list
	 */
	public void appendToList(List<RemarkModel> list) {
		// A null or empty page returns early, so no redraw is triggered for nothing.
		if (list == null) {
			return;
		}
		if (list.size() == 0) {
			return;
		}
		comments.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * 清空list
	 */
	public void clear() {
		this.comments.clear();
		this.notifyDataSetChanged();

	}

	/**
	 * 获取当前list
	 * 
	 * @return
	 */
	public List<RemarkModel> getmList() {
		// Returns the live list, so any change the caller makes alters what the adapter shows.
		return this.comments;
	}

	/**
	 * 设置当前list
	 * 
	 * @param list
	 */
	public void setmList(List<RemarkModel> list) {
		// Replaces the list without notifying; call notifyDataSetChanged afterwards so the rows
		// refresh.
		this.comments = list;
	}

	static class ViewHolder {
		private TextView tvCommentItemName;
		private RatingBar rbCommentItemGrade;
		private TextView tvCommentItemContent;
		private TextView tvCommentItemTime;
	}
	
	private String getMobileNO(String mobile){
		String UserPhone = mobile; 
	      // Matches 11-digit numbers that start with 13, with 15 and a third digit other than 4,
	      // or with 18 and a third digit of 0 or 5 to 9.
	      String reg = "^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$"; 
	      Pattern p = Pattern.compile(reg); 
	      Matcher m = p.matcher(UserPhone); 
	      if(m.matches()){ 
	    	  // Keeps the first three and the last four digits, so 13812345678 becomes
	    	  // 138****5678; a string that does not match is returned unchanged.
	    	  String phone = mobile.substring(0,3)+"****"+mobile.substring(7);
	    	  return phone;
	      }else{
	    	  return mobile;
	      }
	}
}
