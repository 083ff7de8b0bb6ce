/*
 * Shows the user's membership cards, one row per MemberInfoModel, with each card's photo, park
 * name, plate number and expiry date. The expiry text is colored by the result of
 * Tool.isMaxFiveDay on the converted end date. The renewal view is disabled on every row. Rows are
 * recycled through a ViewHolder kept in each view's tag.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.MemberInfoModel;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class VipCardAdapter extends BaseAdapter {
	private ArrayList<MemberInfoModel> infos;
	private Context context;
	private LayoutInflater mInflater;
	/**
	 * Built once per adapter and shared by every row's photo load.
	 */
	DisplayImageOptions options = DisplayImageOption.getHttpBuilder(
			R.drawable.park_img_none1).build();

	public VipCardAdapter(ArrayList<MemberInfoModel> infos, Context context) {
		this.infos = infos;
		this.context = context;
		this.mInflater = mInflater;
		// The inflater is taken from the supplied context and used for every row inflation in
		// getView.
		mInflater=LayoutInflater.from(this.context);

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

		ViewHolder viewHolder;
		// The item is read before the recycle check. The binding below always overwrites every
		// field, so nothing from a previously bound item stays visible.
		MemberInfoModel member = infos.get(position);
		if (convertView == null) {
			// A new row caches its child lookups, including the renewal view found under
			// tv_renewal_btn, in a holder stored as the tag.
			convertView = mInflater.inflate(R.layout.item_vipcard, null);
			viewHolder = new ViewHolder();
			viewHolder.tv_vipParkName = (TextView) convertView
					.findViewById(R.id.tv_vipParkName);
			viewHolder.tv_vipCarNO = (TextView) convertView
					.findViewById(R.id.tv_vipCarNO);
			viewHolder.tv_vipDueDate = (TextView) convertView
					.findViewById(R.id.tv_vipDueDate);
			viewHolder.iv_vipPhoto = (ImageView) convertView
					.findViewById(R.id.iv_vipPhoto);
			viewHolder.tv_addMoney = (TextView) convertView
					.findViewById(R.id.tv_renewal_btn);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(member.getPhotokey(),
				viewHolder.iv_vipPhoto, options);
		viewHolder.tv_vipParkName.setText(member.getPark_name());
		viewHolder.tv_vipCarNO.setText(member.getCar_id());
		// end_date is converted by Tool.getTradeDateyymmdd and shown with an expiry suffix. The
		// same converted string is then the input to the color check.
		viewHolder.tv_vipDueDate.setText(Tool.getTradeDateyymmdd(member.getEnd_date()) + "到期");
		String enddate = Tool.getTradeDateyymmdd(member.getEnd_date());
		// When Tool.isMaxFiveDay returns true the date is gray, and otherwise red. Both branches
		// set a color because a recycled row may keep the last color.
		if (Tool.isMaxFiveDay(enddate)) {
			viewHolder.tv_vipDueDate.setTextColor(context.getResources().getColor(R.color.text_color_gray2));
		} else {
			viewHolder.tv_vipDueDate.setTextColor(Color.RED);
		}
		
		// The renewal view is disabled on every bind, so no row in this list allows renewal.
		viewHolder.tv_addMoney.setEnabled(false);

		return convertView;
	}

	public static class ViewHolder {
		TextView tv_vipParkName, tv_vipCarNO, tv_vipDueDate, tv_addMoney;
		ImageView iv_vipPhoto;
	}

}
