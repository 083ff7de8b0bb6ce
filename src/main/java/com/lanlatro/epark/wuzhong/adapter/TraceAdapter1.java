/*
 * Builds the rows and monthly sticky headers of a transaction list from TraceEX records. The
 * constructor, setData and addData all run dealWithData. It deletes from the shared list every
 * record whose digital code is not in code, so the list passed to the constructor is edited in
 * place. getView finds each record's index in code and uses it as a type in a switch that fills a
 * recycled ViewHolder, taking labels from the parallel name array. getHeaderId and getHeaderView
 * group rows by month through Tool.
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

public class TraceAdapter1 extends BaseAdapter implements StickyListHeadersAdapter {
	private LayoutInflater mInflater;
	private ArrayList<TraceEX> infos;
	private Context context;
	/**
	 * Payment channel labels, picked in getView by the numeric trade type minus one. Trade type
	 * "1" maps to the first entry, and anything outside 1 to 5 shows blank.
	 */
	private String[] type1 = {"支付宝支付 ", "微信支付 ",
			"银联支付 ", "网上银行支付 ", "内部转账"};
	/**
	 * Accepted digital codes. A record's position here is its type in getView and also indexes
	 * name, so both arrays must keep the same length and order.
	 */
	private String[] code = {"02050616", "01020101", "02050615", "02050515",
			"02050517", "01010212", "01010216", "02050715", "01020104", "02050516",
			"02050518", "02050519", "02050550", "02070101", "02070100",
			"02050522", "02080101", "02080102", "02050540", "02070211"};
	String[] name = {"购买会员卡", "会员充值", "购买会员卡", "停车支付",
			"车位预订", "红包领取", "红包领取", "购买园博会门票", "充值赠送", "自助缴费",
			"自助缴费", "停车支付", "代泊停车", "车位分享", "车位分享", "停车支付",
			"中百支付", "中百收款", "内部储值消费", "内部储值充值"};

	public TraceAdapter1(Context context, ArrayList<TraceEX> infos) {
		this.infos = infos;
		this.context = context;
		mInflater = LayoutInflater.from(this.context);
		dealWithData();
	}
	/**
	 * Walks the list with an explicit Iterator so records can be removed during the pass. A record
	 * stays only if some entry of code equals its digital code, and a null list is left untouched.
	 * Each call rescans the whole list, so addData refilters records already kept.
	 */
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
		// A new row is inflated only when there is no view to recycle. Its child views are stored
		// as the tag so later calls reuse them through getTag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_trace, null);
			holder = new ViewHolder();
			holder.tv_traceParkName = (TextView) convertView
					.findViewById(R.id.tv_traceParkName);
			holder.tv_traceState=(TextView) convertView  .findViewById(R.id.tv_traceState);
			holder.tv_traceIntotime = (TextView) convertView
					.findViewById(R.id.tv_traceIntotime);
			holder.tv_traceMoney = (TextView) convertView
					.findViewById(R.id.tv_traceMoney);
			holder.tv_traceDuetime = (TextView) convertView
					.findViewById(R.id.tv_traceDuetime);
			holder.tv_traceDate= (TextView) convertView
					.findViewById(R.id.tv_traceDate);
			
			holder.tv_traceBalance = (TextView) convertView
			.findViewById(R.id.tv_traceBalance);
			holder.ivTraceIntotime = (ImageView) convertView
					.findViewById(R.id.ivTraceIntotime);
			holder.ivTraceDuetime = (ImageView) convertView
					.findViewById(R.id.ivTraceDuetime);
			holder.tv_share_btn = (TextView) convertView.findViewById(R.id.tv_share_tag);
			
			holder.tv_trance_money_title = (TextView) convertView.findViewById(R.id.tv_traceMoney_title);
			holder.tv_trance_balance_title = (TextView) convertView.findViewById(R.id.tv_traceBalance_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// type becomes the index of the first matching code; for example "02050515" gives 3. A
		// record with no match would stay at 0 and render as the member-card case.
		int type=0;
		for(int i=0;i<code.length;i++){
			if(code[i].equals(data.getDigital_code())){
				type=i;
				break;
			}
		}
		
		holder.tv_traceDate.setText(Tool.formatForSecondDate(data.getTrans_datetime()));
		
		holder.tv_traceBalance.setText(data.getEnd_bal());
		
		// Positive amounts get a leading plus, so "12.5" shows "+12.5" while "-3" and "0" show as
		// given. Parsing throws on text that is not a number.
		double trance_money = Double.parseDouble(data.getTrade_amt());
		if(trance_money > 0){
			holder.tv_traceMoney.setText("+"+data.getTrade_amt());
		}else
		holder.tv_traceMoney.setText(data.getTrade_amt());
		
		// Hidden first because only codes 02080101 and 02080102 show it, and a recycled row could
		// otherwise stay visible from an earlier record.
		holder.tv_traceState.setVisibility(View.GONE);
		// Views are recycled, so each case sets the share tag, balance and balance title
		// visibility again rather than relying on layout defaults.
		switch (type) {
		case 0:
		case 2:
			//会员卡购买
			holder.tv_share_btn.setVisibility(View.GONE);
			holder.tv_trance_balance_title.setVisibility(View.VISIBLE);
			holder.tv_traceBalance.setVisibility(View.VISIBLE);
			holder.tv_traceParkName.setText(name[type]);
			holder.tv_traceIntotime.setText(Tool.formatTimeForTrace(data
					.getTrans_datetime()));
			holder.tv_traceDuetime.setText("");
			holder.ivTraceIntotime.setImageResource(R.drawable.goumai);
			holder.ivTraceDuetime.setVisibility(View.GONE);
			//会员卡购买 == 钱包支出，显示消费
			holder.tv_trance_money_title.setText("消费");
			break;
		case 1:
			//充值
		case 8:
		case 16:
		case 17:
		case 19:
			holder.tv_share_btn.setVisibility(View.GONE);
			holder.tv_trance_balance_title.setVisibility(View.VISIBLE);
			holder.tv_traceBalance.setVisibility(View.VISIBLE);
			// These two codes are types 16 and 17. They replace the name entry with a fixed
			// shopping label and show the success state.
			if("02080101".equals(data.getDigital_code()) || "02080102".equals(data.getDigital_code())){
				holder.tv_traceParkName.setText("购物消费");
				holder.tv_traceState.setVisibility(View.VISIBLE);
				holder.tv_traceState.setText("交易成功");
			}else
				holder.tv_traceParkName.setText(name[type]);
			holder.tv_traceIntotime.setText(Tool.formatTimeForTrace(data
					.getTrans_datetime()));
			holder.tv_traceDuetime.setVisibility(View.VISIBLE);
			// Only type 1 reaches the last branch, which parses the trade type. For example, trade
			// type "2" gives index 1 and the second type1 entry.
			if("01020104".equals(data.getDigital_code())){
				holder.tv_traceDuetime.setText("充值赠送");	
			}else if("02080101".equals(data.getDigital_code()) || "02080102".equals(data.getDigital_code())){
				holder.tv_traceDuetime.setText(context.getResources().getString(R.string.paykee_scan));
			}else if("02070211".equals(data.getDigital_code())){
				holder.tv_traceDuetime.setText("云平台");
			}
			else{
				int index = Integer.parseInt(data.getTradetype()) - 1;
				holder.tv_traceDuetime.setText(index>=0&&index<5 ? type1[index] : "");	
			}

			holder.ivTraceIntotime.setImageResource(R.drawable.recharge);
			holder.ivTraceDuetime.setVisibility(View.GONE);
			holder.tv_trance_money_title.setText("消费");
			break;
		case 3:
		case 11:
		case 15:
		case 18:
			
			holder.tv_share_btn.setVisibility(View.GONE);
			holder.tv_trance_balance_title.setVisibility(View.VISIBLE);
			holder.tv_traceBalance.setVisibility(View.VISIBLE);
			// Uses the record's customer name, falling back to the name entry when it is empty or
			// null.
			if("".equals(data.getCust_name()) || data.getCust_name() == null)
				holder.tv_traceParkName.setText(name[type]);
			else
				holder.tv_traceParkName.setText(data.getCust_name());
			
			holder.tv_traceDate.setText(Tool.formatForSecondDate(data.getTrans_datetime()));
			
			holder.tv_traceIntotime.setText(Tool.getTradeDate1(data.getSendtime()));
			//不足一分钟时不计算时长
			if("02050540".equals(data.getDigital_code())){
				holder.tv_traceDuetime.setText("不足一分钟");
			}else{
				holder.tv_traceDuetime.setText(Tool.getDueDate(data.getSendtime(), data.getRecvtime()));
			}
			holder.ivTraceIntotime.setImageResource(R.drawable.jinchang);
			holder.ivTraceDuetime
					.setImageResource(R.drawable.shichang);
			holder.ivTraceDuetime.setVisibility(View.VISIBLE);
			//临时消费==钱包支出 显示消费
			holder.tv_trance_money_title.setText("消费");
			break;
		// Type 13 lays out like the parking cases but always computes the duration, with no
		// fixed-text exception.
		case 13:
			holder.tv_share_btn.setVisibility(View.GONE);
			if ("".equals(data.getCust_name()) || data.getCust_name() == null)
				holder.tv_traceParkName.setText(name[type]);
			else
				holder.tv_traceParkName.setText(data.getCust_name());
			
			holder.tv_traceDate.setText(Tool
					.formatForSecondDate(data.getTrans_datetime()));
			holder.tv_traceIntotime.setText(Tool.getTradeDate1(data
					.getSendtime()));
			holder.tv_traceDuetime.setText(Tool.getDueDate(data.getSendtime(),
					data.getRecvtime()));
			holder.ivTraceIntotime.setImageResource(R.drawable.jinchang);
			holder.ivTraceDuetime.setImageResource(R.drawable.shichang);

			holder.ivTraceDuetime.setVisibility(View.VISIBLE);
			holder.tv_trance_balance_title.setVisibility(View.VISIBLE);
			holder.tv_traceBalance.setVisibility(View.VISIBLE);
			holder.tv_trance_money_title.setText("消费");
			break;
		case 4:
			//车位预约
			holder.tv_share_btn.setVisibility(View.GONE);
			holder.tv_trance_balance_title.setVisibility(View.VISIBLE);
			holder.tv_traceBalance.setVisibility(View.VISIBLE);
			holder.tv_traceParkName.setText(name[type]);
			holder.tv_traceIntotime.setText(Tool.formatTimeForTrace(data
					.getTrans_datetime()));
			holder.tv_traceDuetime.setText("");
			holder.ivTraceIntotime.setImageResource(R.drawable.yuyuetrace);
			holder.ivTraceDuetime.setVisibility(View.GONE);
			//车位预约 == 钱包消费 显示消费
			holder.tv_trance_money_title.setText("消费");
			break;
		case 5:
		case 6:
			holder.tv_share_btn.setVisibility(View.GONE);
			holder.tv_trance_balance_title.setVisibility(View.VISIBLE);
			holder.tv_traceBalance.setVisibility(View.VISIBLE);
			holder.tv_traceParkName.setText(name[type]);
			holder.tv_traceIntotime.setText(Tool.formatTimeForTrace(data
					.getTrans_datetime()));
			holder.tv_traceDuetime.setText("");
			holder.ivTraceIntotime.setImageResource(R.drawable.goumai);
			holder.ivTraceDuetime.setVisibility(View.GONE);
			holder.tv_trance_money_title.setText("消费");
			break;
		case 7:
			holder.tv_share_btn.setVisibility(View.GONE);
			holder.tv_trance_balance_title.setVisibility(View.VISIBLE);
			holder.tv_traceBalance.setVisibility(View.VISIBLE);
			holder.tv_traceParkName.setText(name[type]);
			holder .tv_traceIntotime.setText(Tool.formatTimeForTrace(data.getTrans_datetime()));
			holder.tv_traceDuetime.setText("");
			holder.ivTraceIntotime.setImageResource(R.drawable.goumai);
			holder.ivTraceDuetime.setVisibility(View.GONE);
			holder.tv_trance_money_title.setText("消费");
			break;
		case 9:
		case 10:
		case 12:
			holder.tv_share_btn.setVisibility(View.GONE);
			holder.tv_trance_balance_title.setVisibility(View.VISIBLE);
			holder.tv_traceBalance.setVisibility(View.VISIBLE);
			holder.tv_traceParkName.setText(name[type]);
			holder.tv_traceIntotime.setText(Tool.formatTimeForTrace(data.getTrans_datetime()));
			holder.tv_traceDuetime.setText("");
			holder.ivTraceIntotime.setImageResource(R.drawable.goumai);
			holder.ivTraceDuetime.setVisibility(View.GONE);
			holder.tv_trance_money_title.setText("消费");
			break;
		// Type 14 is the only case that shows the share tag and hides the balance and its title,
		// and its money title differs from every other case.
		case 14:
			//停车收益
			holder.tv_share_btn.setVisibility(View.VISIBLE);
			if ("".equals(data.getCust_name()) || data.getCust_name() == null)
				holder.tv_traceParkName.setText(name[type]);
			else
				holder.tv_traceParkName.setText(data.getCust_name());
			
			holder.tv_traceDate.setText(Tool
					.formatForSecondDate(data.getTrans_datetime()));
			holder.tv_traceIntotime.setText(Tool.getTradeDate1(data
					.getSendtime()));
			holder.tv_traceDuetime.setText(Tool.getDueDate(data.getSendtime(),
					data.getRecvtime()));
			holder.ivTraceIntotime.setImageResource(R.drawable.jinchang);
			holder.ivTraceDuetime.setImageResource(R.drawable.shichang);

			holder.ivTraceDuetime.setVisibility(View.VISIBLE);
			holder.tv_trance_balance_title.setVisibility(View.GONE);
			holder.tv_traceBalance.setVisibility(View.GONE);
			holder.tv_trance_money_title.setText("收入");
			break;
		// Any unlisted index leaves the recycled views as they were.
		default:
			break;
		}
		return convertView;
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
		// Compares the current month, taken from the present time formatted as yyyyMMddHHmmss,
		// with the record's month as integers. A match shows the current-month label; otherwise
		// the month number is shown with a month suffix.
		String signTime = Tool.getMonth(Tool.getCurrentTime("yyyyMMddHHmmss"));
		if(Integer.valueOf(signTime).intValue()==Integer.valueOf(Tool.getMonth(info
				.getTrans_datetime())).intValue()){
			holder.header.setText("     " + "本月" + "");
		}else{
			holder.header.setText("    " + Tool.getMonth(info.getTrans_datetime()) + "月");
		}

		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		// StickyListHeaders puts rows with equal ids under one header, so grouping follows
		// whatever Tool.getMonthHeadPosition returns.
		return Tool.getMonthHeadPosition(infos, position);
	}

	/**
	 * Clears and refills the list object held since construction, which is the caller's list, then
	 * filters and redraws.
	 */
	public void setData(ArrayList<TraceEX> traceData) {
		infos.clear();
		infos.addAll(traceData);
		dealWithData();
		this.notifyDataSetChanged();
	}

	/**
	 * Appends the new records, then refilters the whole list before notifying the view.
	 */
	public void addData(ArrayList<TraceEX> traceData) {
		infos.addAll(traceData);
		dealWithData();
		this.notifyDataSetChanged();
	}

	private class HeaderViewHolder {
		TextView header;
	}

	/**
	 * Caches a row's child views so getView skips findViewById after the first inflate.
	 */
	public static class ViewHolder {
		TextView tv_traceParkName;
		TextView tv_traceState;
		TextView tv_traceIntotime;
		TextView tv_traceMoney;
		TextView tv_traceDuetime;
		TextView tv_traceDate;
		ImageView ivTraceIntotime, ivTraceDuetime;
		TextView tv_share_btn;
		//支出 或者 收益
		TextView tv_trance_money_title;
		TextView tv_traceBalance;
		//余额 或者 占位
		TextView tv_trance_balance_title;
	}

}
