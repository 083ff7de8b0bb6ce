/*
 * Lists parking history records, one parking_history_item row per record showing plate, payment
 * badge, amount, car park name and the entry and exit times. getView inflates a row and caches its
 * views in a holder only when no recycled view is passed in, then rebinds every field from the
 * record at that position. The record list starts as null, which shows as empty, and is set or
 * extended through setData and addData; neither of them refreshes the list view itself.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.ParkHistoryModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.tool.Utils;

import java.util.List;

/**
 * 停车记录
 */
public class ParkingHistoryAdapter extends BaseAdapter {

	private List<ParkHistoryModel> historyModels;

	private Context mContext;
	
	private LayoutInflater mInflater;
	
	public ParkingHistoryAdapter(Context c){
		mInflater = LayoutInflater.from(c);
		mContext = c;
	}
	
	@Override
	public int getCount() {
		return historyModels != null ? historyModels.size() : 0;
	}

	@Override
	public ParkHistoryModel getItem(int position) {
		return historyModels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder viewHolder;
		//复用convertView
		if(view == null){
			// Inflating against parent with attachToRoot false gives the row its layout params
			// without adding it to the parent here.
			view  = mInflater.inflate(R.layout.parking_history_item, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.carId = (TextView) view.findViewById(R.id.car_id);
			viewHolder.payMethod = (TextView) view.findViewById(R.id.pay_method);
			viewHolder.money = (TextView) view.findViewById(R.id.pay_money);
			viewHolder.address = (TextView) view.findViewById(R.id.parking_address);
			viewHolder.time = (TextView) view.findViewById(R.id.parking_time);
			viewHolder.outTime = (TextView) view.findViewById(R.id.out_time);
			view.setTag(viewHolder);
		}
		viewHolder = (ViewHolder) view.getTag();
		ParkHistoryModel history = historyModels.get(position);
		
		viewHolder.carId.setText(history.getCar_id());

		//支付方式
	  String payflag = history.getPayflag();
	  // The amount is shown unformatted after the yuan sign.
	  viewHolder.money.setText("￥ " + history.getChargeamt());
	  // The badge is made visible first because a recycled row may have hidden it for an unknown
	  // flag.
	  viewHolder.payMethod.setVisibility(View.VISIBLE);
	  // The pay flag is a numeric string. "9" and "10" share one style, and each other known flag
	  // has its own background, colour and label. Any other value, null included, falls to the
	  // final branch and hides the badge.
	  if ("9".equals(payflag) || "10".equals(payflag)) {
	    viewHolder.payMethod.setBackgroundResource(R.drawable.pay_bg_xx);
	    viewHolder.payMethod.setTextColor(parent.getResources().getColor(
	      R.color.pay_xx));
	    viewHolder.payMethod.setText(mContext.getString(R.string.online_pay));
	  } else if ("11".equals(payflag)) {
	    viewHolder.payMethod.setBackgroundResource(R.drawable.pay_bg_mix);
	    viewHolder.payMethod.setTextColor(parent.getResources().getColor(
	      R.color.pay_mix));
	    
	    viewHolder.payMethod.setText("混合支付");
	  } else if ("5".equals(payflag)) {
	    viewHolder.payMethod.setBackgroundResource(R.drawable.pay_bg_green);
	    viewHolder.payMethod.setTextColor(parent.getResources().getColor(
	      R.color.pay_green));
	    viewHolder.payMethod.setText(mContext.getString(R.string.self_pays));
	  } else if ("8".equals(payflag)) {
	    viewHolder.payMethod.setBackgroundResource(R.drawable.pay_bg_red);
	    viewHolder.payMethod.setTextColor(parent.getResources().getColor(
	      R.color.pay_red));
	    viewHolder.payMethod.setText(mContext.getString(R.string.members_cars));
	  } else if ("1".equals(payflag)) {
	    viewHolder.payMethod.setBackgroundResource(R.drawable.pay_bg_yellow);
	    viewHolder.payMethod.setTextColor(parent.getResources().getColor(
	      R.color.pay_yellow));
	    viewHolder.payMethod.setText(mContext.getString(R.string.case_pay));
	  } else if ("12".equals(payflag)) {
	    viewHolder.payMethod.setBackgroundResource(R.drawable.pay_bg_nest);
	    viewHolder.payMethod.setTextColor(parent.getResources().getColor(
	      R.color.pay_nest));
	    viewHolder.payMethod.setText("内部储值");
	  } else if ("20".equals(payflag)) {
	    viewHolder.payMethod.setBackgroundResource(R.drawable.pay_bg_city);
	    viewHolder.payMethod.setTextColor(parent.getResources().getColor(
	      R.color.pay_city));
	    viewHolder.payMethod.setText("城市通");
	  } else {
	    viewHolder.payMethod.setVisibility(View.GONE);
	  }

		//停车的位置
		viewHolder.address.setText(history.getParkname());
		//停车的时间
		viewHolder.time.setText(Utils.formatTime(history.getParktime()));
		//出场时间
		String outTime = Tool.getTradeDate(history.getOuttime());
		// The entry time is formatted by Utils.formatTime and the exit time by Tool.getTradeDate.
		viewHolder.outTime.setText(outTime);
		
		
		
		return view;
	}
	
	public void setData(List<ParkHistoryModel> parks){
		// Replaces the reference without calling notifyDataSetChanged, so callers must refresh the
		// view.
		this.historyModels = parks;
	}
	
	public void addData(List<ParkHistoryModel> models){
		// The first call adopts the given list object itself, and later calls append into it. That
		// first caller's list therefore grows too and must be mutable.
		if(historyModels == null){
			historyModels = models;
		}else{
			historyModels.addAll(models);
		}
	}
	
	private class ViewHolder{
		TextView carId,payMethod,money,address,time,outTime;
	}
}
