/*
 * Lists purchasable membership cards, and reuses inflated rows via a ViewHolder stored in each
 * row's tag. getView picks the row background and card icon from the numeric card_type, and the
 * vehicle-type text from car_type. It then fills in the role name, usage scope and price. Each buy
 * button forwards its row position to the VipTListener set through setVipTListener.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.VipModel;

import java.util.List;

public class VipAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mInflater;
	private List<VipModel> vips;
	/**
	 * Must be set before any buy button is clicked, because the click handler calls it without a
	 * null check.
	 */
	private VipTListener vipTListener;

	public VipAdapter(Context context, List<VipModel> vips) {
		this.vips = vips;
		mInflater = LayoutInflater.from(context);
		this.context = context;
	}

	public void setVipTListener(VipTListener vipTListener) {
		this.vipTListener = vipTListener;
	}

	public interface VipTListener {
		/**
		 * Called with the adapter position of the card whose buy button was pressed.
		 */
		public void buyVip(int position);
	}

	public int getCount() {
		return vips.size();
	}

	public Object getItem(int position) {
		return vips.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// The first bind of a new row looks up all child views once and stores them in the
			// tag, so later binds of that row reuse the holder.
			convertView = mInflater.inflate(R.layout.list_vip, null);
			holder = new ViewHolder();
			holder.txtPcMonth = (TextView) convertView
					.findViewById(R.id.txtPcMonth);
			holder.txtPcMonthadd = (TextView) convertView
					.findViewById(R.id.txtPcMonthadd);
			holder.txtMoney = (TextView) convertView
					.findViewById(R.id.txtMoney);
			holder.btnBuy = (Button) convertView.findViewById(R.id.btnBuy);
			holder.rl_itemVip = (View) convertView.findViewById(R.id.rl_itemVip);
			holder.txtPcrole = (TextView) convertView.findViewById(R.id.txtPcrole);
			holder.iv_vipcard = (ImageView) convertView.findViewById(R.id.iv_vipcard);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// card_type 【'1:月卡  2:3个月卡  3:半年卡  4:年卡'】
		int card_type = Integer.parseInt(vips.get(position).getCard_type());
		String business_name=vips.get(position).getRole_name();

		// card_type is parsed with parseInt, so a non-numeric value throws. Values 4 down to 1
		// each select their own background and icon, and anything else, such as 0 or 5, falls
		// through to the overtime background and generic icon. Every branch sets the same button
		// background and puts the role name in txtPcMonth.
		if(card_type==4) {
			holder.rl_itemVip.setBackgroundResource
					(R.drawable.vip_card_year);
			holder.btnBuy.setBackgroundResource
							(R.drawable.shape_buy_vip4);
			holder.txtPcMonth.setText(business_name);
			holder.iv_vipcard.setImageResource(R.drawable.ic_icon_year_card);
		}else if(card_type==3) {
			holder.rl_itemVip.setBackgroundResource
					(R.drawable.vip_card_half_year);
			holder.btnBuy.setBackgroundResource
							(R.drawable.shape_buy_vip4);
			holder.txtPcMonth.setText(business_name);
			holder.iv_vipcard.setImageResource(R.drawable.ic_icon_six_carde);
		}else if(card_type==2) {
			holder.rl_itemVip.setBackgroundResource
					(R.drawable.vip_card_three_month);
			holder.btnBuy.setBackgroundResource
					(R.drawable.shape_buy_vip4);
			holder.txtPcMonth.setText(business_name);
			holder.iv_vipcard.setImageResource(R.drawable.ic_icon_three_card);
		}else if(card_type==1) {
			holder.rl_itemVip.setBackgroundResource
					(R.drawable.vip_card_month);
			holder.btnBuy.setBackgroundResource
					(R.drawable.shape_buy_vip4);
			holder.txtPcMonth.setText(business_name);
			holder.iv_vipcard.setImageResource(R.drawable.ic_icon_month_card);
		} else {
			holder.rl_itemVip.setBackgroundResource
					(R.drawable.vip_card_overtime);
			holder.btnBuy.setBackgroundResource
							(R.drawable.shape_buy_vip4);
			holder.txtPcMonth.setText(business_name);
			holder.iv_vipcard.setImageResource(R.drawable.ic_icon_othre_crar);
		}

		// The comparisons are written as "1".equals(car_type), so a null car_type does not throw
		// and lands in the final unknown-type branch.
		String car_type=vips.get(position).getCar_type();
		 //car_type	参数内容定义:1小型车 3大型车  6 绿牌车 7 白牌车
		if("1".equals(car_type)){
			holder.txtPcrole.setText("适用车辆类型:小型车");
		}else if("3".equals(car_type)){
			holder.txtPcrole.setText("适用车辆类型:大型车");
		}else if("6".equals(car_type)){
			holder.txtPcrole.setText("适用车辆类型:绿牌车");
		}else if("7".equals(car_type)){
			holder.txtPcrole.setText("适用车辆类型:白牌车");
		}else{
			holder.txtPcrole.setText("适用车辆类型:未知卡类型");
		}

		// Usage scope comes from the item's business name and the price from month_value, shown
		// with a yuan suffix; neither value is formatted.
		holder.txtPcMonthadd.setText("使用范围:"+vips.get(position).getBusiness_name());
		holder.txtMoney.setText(vips.get(position).getMonth_value() + "元");
		// A new listener is set on each bind so a recycled row reports its current position, not
		// the one it was first built for.
		holder.btnBuy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vipTListener.buyVip(position);
			}
		});
		return convertView;
	}

	/**
	 * Field slots for the row's views; getView fills them on inflation and reads them back from
	 * the tag on reuse.
	 */
	public static class ViewHolder {
		TextView txtPcMonth, txtPcMonthadd, txtMoney,txtPcrole;
		Button btnBuy;
		View rl_itemVip;
		ImageView iv_vipcard;
	}
}
