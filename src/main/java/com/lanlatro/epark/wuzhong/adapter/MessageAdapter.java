/*
 * Shows a paged list of messages. addData with tag 0 replaces the whole list, tag 1 appends to it,
 * and any other tag only refreshes. Each row takes its icon and title from the messagetype code,
 * converts addtime from yyyyMMddHHmmss to yyyy-MM-dd HH:mm, and rewrites one fixed phrase in the
 * content. The adapter owns its list and copies rows in with addAll, so later changes to the
 * caller's list do not reach the adapter.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.MessageModel;
import com.ice.util.ICEDate;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	/**
	 * Starts empty, so getCount returns 0 before the first addData.
	 */
	private List<MessageModel> messages = new ArrayList<MessageModel>();

	public MessageAdapter(Context context) {
		this.mInflater = LayoutInflater.from(context);
	}

	/**
	 * Example: a first page of 10 rows with tag 0, then 10 more rows with tag 1, gives 20 rows.
	 * Sending tag 0 again resets the list to only that page.
	 */
	public void addData(int tag, List<MessageModel> messages) {
		if (0 == tag) {
			this.messages.clear();
			this.messages.addAll(messages);
		} else if (1 == tag) {
			this.messages.addAll(messages);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public MessageModel getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (null == convertView) {
			// Inflates with a null parent, so the view is not attached to the list when it is
			// created.
			convertView = mInflater.inflate(R.layout.list_message, null);
			holder = new ViewHolder();
			holder.imgType = (ImageView)convertView.findViewById(R.id.imgType);
			holder.txtTitle = (TextView)convertView.findViewById(R.id.txtTitle);
			holder.txtContent = (TextView)convertView.findViewById(R.id.txtContent);
			holder.txtDate = (TextView)convertView.findViewById(R.id.txtDate);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Codes 1 to 7, 12, 19, 20 and 21 have their own icons, and every other code gets the
		// default icon. The icon codes and title codes differ: 8 to 11 and 13 to 15 get their own
		// title but the default icon, while 19 to 21 get their own icon but the generic title.
		if("1".equals(messages.get(position).getMessagetype())){
			holder.imgType.setImageResource(R.drawable.in_icon);
		}else if("2".equals(messages.get(position).getMessagetype())){
			holder.imgType.setImageResource(R.drawable.out_icon);
		}else if("3".equals(messages.get(position).getMessagetype())){
			holder.imgType.setImageResource(R.drawable.yuyue);
		}else if("4".equals(messages.get(position).getMessagetype())){
			holder.imgType.setImageResource(R.drawable.account_recharge);
		}else if("5".equals(messages.get(position).getMessagetype())){
			holder.imgType.setImageResource(R.drawable.buy_vip);
		}else if("6".equals(messages.get(position).getMessagetype())){
			holder.imgType.setImageResource(R.drawable.my_red_packet);
		}else if("7".equals(messages.get(position).getMessagetype())){
			holder.imgType.setImageResource(R.drawable.balance_not_enought);
		}else if("12".equals(messages.get(position).getMessagetype())){
			holder.imgType.setImageResource(R.drawable.vip_overtime);
		}else if("19".equals(messages.get(position).getMessagetype())){
			holder.imgType.setImageResource(R.drawable.register_msg);
		}else if("20".equals(messages.get(position).getMessagetype())){
			holder.imgType.setImageResource(R.drawable.appeal_succ);
		}else if("21".equals(messages.get(position).getMessagetype())){
			holder.imgType.setImageResource(R.drawable.appeal_delete);
		}else{
			holder.imgType.setImageResource(R.drawable.default_msg_img);
		}
		holder.txtTitle.setText(getMessageType(messages.get(position).getMessagetype()));
		String strContent = messages.get(position).getContent();
		// replaceAll treats its first argument as a regular expression. The phrase has no special
		// characters, so it matches literally and every occurrence is replaced.
		if(strContent.contains("停哪儿")){
			strContent = strContent.replaceAll("停哪儿", "吴中停车");
		}
		holder.txtContent.setText(strContent);
		ICEDate iceDate = new ICEDate(messages.get(position).getAddtime(),
				"yyyyMMddHHmmss");
		holder.txtDate.setText(iceDate.getDateToFormat("yyyy-MM-dd HH:mm"));
		return convertView;
	}

	public static class ViewHolder {
		ImageView imgType;
		TextView txtTitle;
		TextView txtContent;
		TextView txtDate;
	}
	
	/**
	 * Maps codes "1" to "15" to their own titles. Any other value, including null, falls through
	 * to the generic system-message title.
	 */
	private String getMessageType(String mType){
		if("1".equals(mType)){
			return "进场消息";
		}else if("2".equals(mType)){
			return "出场消息";
		}else if("3".equals(mType)){
			return "车位预约";
		}else if("4".equals(mType)){
			return "会员充值";
		}else if("5".equals(mType)){
			return "购买畅停卡";
		}else if("6".equals(mType)){
			return "红包消息";
		}else if("7".equals(mType)){
			return "余额不足";
		}else if("8".equals(mType)){
			return "车牌申诉";
		}else if("9".equals(mType)){
			return "代泊还车";
		}else if("10".equals(mType)){
			return "代泊支付";
		}else if("11".equals(mType)){
			return "泊哥消息";
		}else if("12".equals(mType)){
			return "会员到期提醒";
		}else if("13".equals(mType)){
			return "预约车离场提醒";
		}else if("14".equals(mType)){
			return "返馈处理回复";
		}else if("15".equals(mType)){
			return "社区消息";
		}
		return "系统消息";
	}

}
