/*
 * Shows red-packet records as list rows: an icon loaded with Universal Image Loader and drawn as a
 * circle, the value, a description, an expiry date and a claim button. A row whose giving time is
 * empty shows a claim label, and tapping it passes the row position to RedListener. Every other
 * row shows a claimed label and has no click handler.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.io.CircleBitmapDisplayer;
import com.lanlatro.epark.wuzhong.io.DisplayImageOption;
import com.lanlatro.epark.wuzhong.model.RedTrace;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class MyRedpacketAdapter extends BaseAdapter {

	Context context;
	/**
	 * Prefix added in front of photo keys that do not already start with it.
	 */
	private static final String imgUrlPre = "http://images.example";
	private ArrayList<RedTrace> reds;
	private LayoutInflater mInflater;
	/**
	 * Display options built once and reused for every row.
	 */
	private DisplayImageOptions options =DisplayImageOption.getHttpBuilder(R.drawable.red_packet_icon).displayer(new CircleBitmapDisplayer()).build();
	private RedListener listener;

	public MyRedpacketAdapter(Context context,
			ArrayList<RedTrace> reds) {
		this.reds = reds;
		this.context = context;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return reds != null ? reds.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return reds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final RedTrace model  = reds.get(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.item_redpacket, null);
			holder = new ViewHolder();
			holder.iv_redAdIcon = (ImageView) convertView.findViewById(R.id.iv_redAdIcon);
			holder.tv_redDescribe = (TextView) convertView.findViewById(R.id.tv_redDescribe);
			holder.tv_redValue = (TextView) convertView.findViewById(R.id.tv_redValue);
			holder.tv_indateTime = (TextView) convertView.findViewById(R.id.tv_indateTime);
			holder.tv_grabRedpacket = (TextView) convertView.findViewById(R.id.tv_grabRedpacket);
			holder.ll_hongbao_title = (LinearLayout) convertView.findViewById(R.id.ll_hongbao_title);
			// The title colour is chosen only when a row view is first inflated, from that first
			// position. Positions whose remainder mod 3 is 0 or 2 get orange, and remainder 1 gets
			// sky blue. A recycled view keeps its colour, so a view first inflated at position 1
			// stays blue when it is reused for position 3.
			int m = position % 3;
			if (m == 0) {
				holder.ll_hongbao_title.setBackgroundColor(Color.rgb(255, 128, 0));
			} else if (m == 1) {
				holder.ll_hongbao_title.setBackgroundColor(Color.rgb(135, 206, 235));
			} else if (m == 2) {
				holder.ll_hongbao_title.setBackgroundColor(Color.rgb(255, 128, 0));

			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

		}
		String imgUrl = model.getRed_photokey();
		// A key "a.png" becomes the prefix followed by "a.png". Empty or null keys are passed on
		// unchanged.
		if (!TextUtils.isEmpty(imgUrl) && !imgUrl.startsWith(imgUrlPre)) {
			imgUrl = imgUrlPre + imgUrl;
		}
		ImageLoader.getInstance().displayImage(imgUrl, holder.iv_redAdIcon,options);
		holder.tv_redValue.setText(model.getOne_price());;
		// The customer name must be non-null, because it is trimmed.
		holder.tv_redDescribe.setText(model.getOrder_cust_name().trim());
		holder.tv_indateTime.setText("有效期至："+Tool.formatForSecondDate(model.getGet_endtime()));
		// A null or empty giving time means the packet has not been claimed yet.
		if (model.getGiving_time() == null || "".equals(model.getGiving_time())) {
			// In unclaimed rows, a value of exactly "0.00" is shown as the "unknown" label instead
			// of a number.
			if ("0.00".equals(model.getOne_price())) {
				holder.tv_redValue.setText("未知");
			}
			holder.tv_grabRedpacket.setText("立即领取");
			holder.tv_grabRedpacket.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// setRedListener must have been called before a tap. The position is the final
					// value captured at bind time.
					listener.getPosition(position);
				}
			});
		} else {
			// Recycled rows may come from an earlier unclaimed row, so its click listener is
			// cleared here.
			holder.tv_grabRedpacket.setText("已领取");
			holder.tv_grabRedpacket.setOnClickListener(null);
		}

		return convertView;
	}

	public void setRedListener(RedListener listener) {
		this.listener = listener;
	}

	/**
	 * Receives the adapter position of the row whose claim label was tapped.
	 */
	public interface RedListener {
		public void getPosition(int position);
	}

	public static class ViewHolder {
		ImageView iv_redAdIcon;
		TextView tv_redDescribe;
		TextView tv_redValue;
		TextView tv_indateTime;
		TextView tv_grabRedpacket;
		LinearLayout ll_hongbao_title;
	}

}
