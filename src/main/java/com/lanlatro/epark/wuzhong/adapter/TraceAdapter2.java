/*
 * Builds compact bill rows and year-month sticky headers from TraceEX records. As in the other
 * adapter, dealWithData deletes from the passed-in list every record whose digital code is not in
 * code, and setData and addData refilter after changing the list. getView inflates or reuses a row
 * and hands it to updateData. updateData sets the date, signed amount and feedback status, plus a
 * title and icon chosen by the record's index in code.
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
import com.lanlatro.epark.wuzhong.model.TraceEX;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import com.lanlatro.epark.wuzhong.tool.Tool;

import java.util.ArrayList;
import java.util.Iterator;

public class TraceAdapter2 extends BaseAdapter implements StickyListHeadersAdapter {
	private LayoutInflater mInflater;
	private ArrayList<TraceEX> infos;
	private Context context;
	private String[] type1 = {"支付宝支付 ", "微信支付 ",
			"银联支付 ", "网上银行支付 ", "内部转账"};
	private String[] code = {"02050616", "01020101", "02050615", "02050515",
			"02050517", "01010212", "01010216", "02050715", "01020104", "02050516",
			"02050518", "02050519", "02050550", "02070101", "02070100",
			"02050522", "02080101", "02080102", "02050540", "02070211"};
	String[] name = {"购买会员卡", "会员充值", "购买会员卡", "停车支付",
			"车位预订", "红包领取", "红包领取", "购买园博会门票", "充值赠送", "自助缴费",
			"自助缴费", "停车支付", "代泊停车", "车位分享", "车位分享", "停车支付",
			"中百支付", "中百收款", "内部储值消费", "内部储值充值"};

	public TraceAdapter2(Context context, ArrayList<TraceEX> infos) {
		this.infos = infos;
		this.context = context;
		mInflater = LayoutInflater.from(this.context);
		dealWithData();
	}
	private void dealWithData() {
		if(infos!=null){
			Iterator<TraceEX> iterator = infos.iterator();
			while(iterator.hasNext()){
				TraceEX data = iterator.next();
				boolean isShow = false;
				for(String s:code){
					if(s.equals(data.getDigital_code())){
						isShow = true;
					}
				}
				if(!isShow){
					iterator.remove();
				}
			}
		}
	}
	@Override
	public int getCount() {
		return infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		TraceEX data = infos.get(position);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.new_bill_item, null);
			holder = new ViewHolder();
			holder.ivTraceStyle=(ImageView) convertView  .findViewById(R.id.bill_type);
			holder.tv_traceParkName= (TextView) convertView.findViewById(R.id.park_name);
			holder.tv_traceDate=(TextView) convertView.findViewById(R.id.bill_time);
			holder.tv_traceMoney =(TextView) convertView.findViewById(R.id.bill_money);
			holder.tv_status = (TextView) convertView.findViewById(R.id.bill_feedback_status);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		updateData(holder,data);
		return convertView;
	}
	/**
	 * Recycled rows are rewritten in full: every branch sets both the title and the icon, and
	 * status is set even when blank.
	 */
	private void updateData(ViewHolder holder,TraceEX data ) {
		holder.tv_traceDate.setText(Tool.getTradeDate(data.getTrans_datetime()));	
		// A non-numeric amount is caught and shown as zero. The sign is added explicitly: "8"
		// becomes "+8.0元", and "-12.5" becomes "-12.5元" because the negative value is negated
		// before being joined to the minus sign.
		double trance_money = 0;
		try {
			trance_money = Double.parseDouble(data.getTrade_amt());
		} catch (NumberFormatException e) {
		}
		String dataString = trance_money >= 0 ? "+" + trance_money:"-" + -trance_money;
		holder.tv_traceMoney.setText(dataString+"元");
		// Back flag 2 gives the in-progress text, 3 or 0 the handled text, and any other value an
		// empty status.
		String status = "";
		if(data.getBack_flag() == 2){
			status = "账单有误反馈处理中";
		}else if(data.getBack_flag() == 3||data.getBack_flag() == 0){
			status = "账单有误反馈已处理";
		}
		holder.tv_status.setText(status);
		int type=0;
		for(int i=0;i<code.length;i++){
			if(code[i].equals(data.getDigital_code())){
				type=i;
				break;
			}
		}
		switch (type) {
		case 0:
		case 2:
			//会员卡购买
			holder.tv_traceParkName.setText("购买月卡");
			holder.ivTraceStyle.setImageResource(R.drawable.ic_vip_icon);
			break;
		case 1:
			//充值
		case 8:
		case 16:
		case 17:
		case 19:
			holder.tv_traceParkName.setText("充值");
			holder.ivTraceStyle.setImageResource(R.drawable.ic_icon_recharge);
			break;
		// Parking types show the customer name as it is, with no fallback to the name entry.
		case 3:
		case 11:
		case 15:
		case 18:
			holder.tv_traceParkName.setText(data.getCust_name());
			holder.ivTraceStyle.setImageResource(R.drawable.ic_icon_park);
		    break;
		case 9:
		case 10:
			holder.tv_traceParkName.setText(data.getCust_name());
			holder.ivTraceStyle.setImageResource(R.drawable.ic_icon_park);
			break;
		// Cases 4 to 7, 12, 13 and 14 show the matching entry of name and no icon.
		default:
			holder.tv_traceParkName.setText(name[type]);
			// Clearing the drawable stops a recycled row from keeping the icon of another type.
			holder.ivTraceStyle.setImageDrawable(null);
			break;
		}
	}
	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		TraceEX info = infos.get(position);
		HeaderViewHolder holder;
		if (convertView == null) {
			holder = new HeaderViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.bill_title_item, parent, false);
			holder.header = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		}
		holder = (HeaderViewHolder) convertView.getTag();
		// Header text joins the record's year and month from Tool, each followed by its suffix, so
		// rows from the same month of different years get distinct labels.
		String year = Tool.getYear(info.getTrans_datetime());
		String month = Tool.getMonth(info.getTrans_datetime());
		holder.header.setText(year+"年"+month+"月");
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		return Tool.getMonthHeadPosition(infos, position);
	}

	public void setData(ArrayList<TraceEX> traceData) {
		infos.clear();
		infos.addAll(traceData);
		dealWithData();
		this.notifyDataSetChanged();
	}

	public void addData(ArrayList<TraceEX> traceData) {
		infos.addAll(traceData);
		dealWithData();
		this.notifyDataSetChanged();
	}

	private class HeaderViewHolder {
		TextView header;
	}

	public static class ViewHolder {
         TextView tv_traceParkName;
		 TextView tv_traceMoney;
		 TextView tv_traceDate;
		 TextView tv_status;
		 ImageView ivTraceStyle;
	}

}
