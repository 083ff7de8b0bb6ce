/*
 * Binds membership-card rows. card_type picks the card background and name, car_state picks the
 * status label, and a numeric comparison of the current date with end_date can override both to
 * show the card as expired. Row taps and the view button report (position, true) to
 * OnBtnClickListener, and the renew button reports (position, false). Without a listener, clicks
 * do nothing.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.MemberCardModel;
import com.lanlatro.epark.wuzhong.tool.Tool;

public class MemberInfoAdapter extends SuperBaseAdapter{
	private OnBtnClickListener mListener;

	/**
	 * The boolean is true for the view action and false for the renew action.
	 */
	public interface OnBtnClickListener{
		void onBtnClick(int position,boolean istorent);
	}
	public void setmListener(OnBtnClickListener listener){
		this.mListener=listener;
	}


	@Override
	protected View obtainView(final int position, View convertView, ViewGroup parent) {
		
		if(null==convertView){
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_member_info, parent, false);
			ViewHolder holder=new ViewHolder();
			holder.rl_vipbg = (LinearLayout) convertView.findViewById(R.id.card_container);
			holder.tv_park_name = (TextView) convertView.findViewById(R.id.park_card_name);
			holder.tv_status = (TextView) convertView.findViewById(R.id.card_state);
			holder.due_date=(TextView) convertView.findViewById(R.id.park_card_time);
			holder.tv_view = (TextView) convertView.findViewById(R.id.look);
			holder.tv_renew = (TextView) convertView.findViewById(R.id.renew);
			holder.park_card_tips=(TextView) convertView.findViewById(R.id.park_card_tips);
			convertView.setTag(holder);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		MemberCardModel model = (MemberCardModel) getItem(position);
		String parkName = "";
		int card_type=1;
		// Codes 1 to 4 each select their own background and card name; for example, "3" selects
		// the half-year card. Text that fails to parse falls back to 1, the month card. Any other
		// number gets the overtime background and the other-card name.
		try {
			card_type = Integer.parseInt(model.getCard_type());// 我的月卡1月卡，2季卡，3半年卡，4年卡
			Log.e("gcl", "card_type=: " + card_type);
		} catch (NumberFormatException e1) {
			card_type = 1;
			e1.printStackTrace();
		}
		if (card_type == 1) {
			holder.rl_vipbg.setBackgroundResource(R.drawable.vip_card_month);
			parkName = "月卡";
		} else if (card_type == 2) {
			holder.rl_vipbg.setBackgroundResource(R.drawable.vip_card_three_month);
			parkName = "季卡";
		} else if (card_type == 3) {
			holder.rl_vipbg.setBackgroundResource(R.drawable.vip_card_half_year);
			parkName = "半年卡";
		} else if (card_type == 4) {
			holder.rl_vipbg.setBackgroundResource(R.drawable.vip_card_year);
			parkName = "年卡";
		}else{
			holder.rl_vipbg.setBackgroundResource(R.drawable.vip_card_overtime);
			parkName = "其它卡";
		}
		holder.tv_park_name.setText(parkName);
		// Only "2" also changes the background. A value other than 1, 2 or 3 leaves the status
		// text of the recycled view unchanged.
		String car_state = model.getCar_state();
		//Car_state：1卡用户，2卡过期，3卡暂停
		if("1".equals(car_state)){
			holder.tv_status.setText("使用中");
		}else if("2".equals(car_state)){
			holder.tv_status.setText("已过期");
			holder.rl_vipbg.setBackgroundResource(R.drawable.year_card_bg);
		}else if("3".equals(car_state)){
			holder.tv_status.setText("已暂停");
		}
		//判断是否过期
		int nowTime = 0,endTime = 0;
		// Both values are parsed as plain integers and compared as numbers. If either fails to
		// parse it stays 0 and the expiry check is skipped. When the current value is greater than
		// endTime, the expired text and background replace whatever car_state set.
		try {
			nowTime = Integer.parseInt(Tool.getCurrentDate());
			endTime = Integer.parseInt(model.getEnd_date());
		} catch (NumberFormatException e) {
		}
		if(nowTime!=0 && endTime!=0){
			if(nowTime > endTime){
				holder.tv_status.setText("已过期");
				holder.rl_vipbg.setBackgroundResource(R.drawable.year_card_bg);
			}
		}
		try {
			Integer.parseInt(model.getCar_type());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}		
		// The vehicle label is fixed and does not depend on car_type.
		String whatCar="小型车";
		holder.due_date.setText("适用车辆:"+whatCar);
		holder.park_card_tips.setText("使用范围:"+model.getFull_name());
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


			}
		});
		// position is final and the listeners are replaced on every bind, so a recycled view
		// reports the row it currently shows.
		holder.tv_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(null!=mListener){
					mListener.onBtnClick(position,true);
				}
			}
		});
		holder.tv_renew.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(null!=mListener){
					mListener.onBtnClick(position,false);
				}
			}
		});
		// A view holds only one click listener, so this replaces the empty listener set just
		// above.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(null!=mListener){
					mListener.onBtnClick(position,true);
				}
			}
		});
		return convertView;
	}
	
	public static class ViewHolder {
		TextView tv_park_name;
		LinearLayout rl_vipbg;
		TextView tv_status;
		TextView due_date;
		TextView tv_view; 
		TextView tv_renew;
		TextView park_card_tips;
	}
}
