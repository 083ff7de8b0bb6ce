/*
 * Shows coupon records as rows with a title, an amount formatted by Tool, a type label and an end
 * date converted from yyyyMMdd to yyyy.MM.dd. The adapter owns its list, which starts empty.
 * appendToList adds items, clear and clearData empty the list, clearItem removes one row and
 * setmList swaps in another list. appendToList, clear and clearItem call notifyDataSetChanged;
 * clearData and setmList do not, so the list view refreshes only when the caller asks for it.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.DuduCouponModel;
import com.lanlatro.epark.wuzhong.tool.Tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 红包列表
 *
 */
public class RedPacketAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context context;
	private List<DuduCouponModel> mInfos = new ArrayList<DuduCouponModel>();

	public RedPacketAdapter(Context context) {

		this.context = context;
		this.mInflater = LayoutInflater.from(this.context);

	}

	@Override
	public int getCount() {

		if (mInfos == null) {
			return 0;
		} else {
			return mInfos.size();
		}

	}

	@Override
	public Object getItem(int position) {
		return mInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final DuduCouponModel data = mInfos.get(position);

		ViewHolder holder;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_red_packet, null);
			holder = new ViewHolder();
			holder.tv_coupon_name = (TextView) convertView.findViewById(R.id.red_packet_name_tv);
			holder.tv_par = (TextView) convertView.findViewById(R.id.red_packet_balance_tv);
			holder.tv_coupon_type = (TextView) convertView.findViewById(R.id.red_packet_time_tv);
			holder.tv_coupon_valid = (TextView) convertView.findViewById(R.id.red_packet_validity_tv);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tv_coupon_name.setText(data.getCaTitle());
		holder.tv_par.setText(Tool.getMoneyToString(data.getCaAmount()));

		String type = "未知";
		// Only type "1" maps to the cash-coupon label; every other value, null included, shows the
		// unknown label.
		if ("1".equals(data.getCaType())) {
			type = "现金券";
		} else {
			type = "未知";
		}
		holder.tv_coupon_type.setText(type);

		SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
		// format1 parses the stored end date and format prints it; both are created on each bind.
		SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMdd");
		Log.i("wsd", "date:"+data.getCaEnddate());
		Date date;

		try {
			// If the end date does not parse, the stack trace is printed and the validity text is
			// not set in this bind.
			date = format1.parse(data.getCaEnddate());
			holder.tv_coupon_valid.setText(format.format(date));
		} catch (ParseException e1) {
			e1.printStackTrace();
		}

		return convertView;
	}

	public static class ViewHolder {
		TextView tv_par;
		TextView tv_coupon_name;
		TextView tv_coupon_type;
		TextView tv_coupon_valid;

	}

	public void appendToList(List<DuduCouponModel> list) {
		// Null or empty input returns early without a refresh.
		if (list == null) {
			return;
		}
		if (list.size() == 0) {
			return;
		}

		mInfos.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * 清空列表
	 */
	public void clear() {
		mInfos.clear();
		notifyDataSetChanged();
	}

	/**
	 * 清空列表数据
	 */
	public void clearData() {
		mInfos.clear();
	}

	public void clearItem(int position) {
		// Removes by index, so an out-of-range position throws IndexOutOfBoundsException from the
		// list.
		mInfos.remove(position);
		notifyDataSetChanged();
	}

	/**
	 * Returns the live list, not a copy; changes made through it skip notifyDataSetChanged.
	 */
	public List<DuduCouponModel> getmInfos() {
		return mInfos;
	}

	public void setmList(List<DuduCouponModel> mList) {
		// Replaces the reference outright; later appends and removals act on the list passed in
		// here.
		this.mInfos = mList;
	}

}
