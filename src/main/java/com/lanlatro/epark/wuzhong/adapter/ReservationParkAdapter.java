/*
 * Binds ParkModel records to rows of a parking-lot search list. Each getView reuses a cached
 * ViewHolder and then sets every visual from string flag fields on the park. These cover a VIP
 * badge, a position icon, a price icon, a reservation icon, a color-coded free/total spaces text,
 * a five-star score bar and a minimum-price line. Distance is worked out at bind time from the
 * location held by LocationFunction, and the photo is loaded through Universal Image Loader with a
 * placeholder drawable.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.io.DisplayImageOption;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.widget.HollowTextView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 搜索车场列表适配器
 *
 */
public class ReservationParkAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<ParkModel> parks;
	private Context context;
	AMapLocation aMapLocation = null;
	/**
	 * Built once per adapter, with park_img_none1 as the placeholder drawable for photo loads.
	 */
	private DisplayImageOptions options=DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();
	
	public ReservationParkAdapter(Context context, List<ParkModel> parks) {
		this.parks = parks;
		this.mInflater = LayoutInflater.from(context);
		this.context=context;
	}

	@Override
	public int getCount() {
		return parks.size();
	}

	@Override
	public Object getItem(int position) {
		return parks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_reservation_park, null);
			holder = new ViewHolder();
			holder.imgParkPhoto=(ImageView)convertView.findViewById(R.id.imgParkPhoto);
			holder.imgParkVip=(ImageView)convertView.findViewById(R.id.imgParkVip);
			holder.txtName=(TextView)convertView.findViewById(R.id.txtName);
			holder.txtDistance=(TextView)convertView.findViewById(R.id.txtDistance);
			holder.lltParkScore=(LinearLayout)convertView.findViewById(R.id.lltParkScore);
			holder.textScore = (TextView) convertView.findViewById(R.id.textScore);
			holder.imgPrice=(ImageView)convertView.findViewById(R.id.imgPrice);
			holder.imgReservation=(ImageView)convertView.findViewById(R.id.imgReservation);
			holder.imgCarWash=(ImageView)convertView.findViewById(R.id.imgCarWash);
			holder.txtParkReservationSpaces=(HollowTextView)convertView.findViewById(R.id.txtParkReservationSpaces);
			holder.txtParkMoney=(TextView)convertView.findViewById(R.id.txtParkMoney);
			holder.tvFree=(TextView)convertView.findViewById(R.id.tvFree);
			holder.imgPosition=(ImageView)convertView.findViewById(R.id.imgPosition);		
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 是否VIP车场
		boolean type = "1".equals(parks.get(position).getLogon());
		// A logon value of "1" shows the VIP badge; any other value removes it from the layout
		// with GONE.
		if (type) {
			holder.imgParkVip.setVisibility(View.VISIBLE);
		} else {
			holder.imgParkVip.setVisibility(View.GONE);
		}
		holder.txtName.setText(parks.get(position).getName());
		// The location is read again for every row; when it is null, the distance shows the
		// unknown-distance text instead.
		AMapLocation amapLocation = LocationFunction.getInstance().getLocation();
		if (amapLocation != null) {
			holder.txtDistance.setText(Tool.getShortDistance(Tool.latAmapToBaidu(amapLocation.getLongitude()),Tool.latAmapToBaidu(amapLocation.getLatitude()),
					parks.get(position).getLng(), parks.get(position).getLat(),1));
			holder.txtDistance.setText(Tool.getShortDistance(amapLocation.getLongitude(),amapLocation.getLatitude(),
					parks.get(position).getLng(), parks.get(position).getLat(),1));
		} else {
			holder.txtDistance.setText("距离未知");
		}
		
		// A ptype of "1" selects icon_new_out, and every other value, null included, selects
		// icon_new_in.
		if ("1".equals(parks.get(position).getPtype())) {
			holder.imgPosition.setImageResource(R.drawable.icon_new_out);
		} else {
			holder.imgPosition.setImageResource(R.drawable.icon_new_in);
		}
		//免费场判断
		if ("1".equals(parks.get(position).getPtype()) && "4".equals(parks.get(position).getSubtype())) {
			// Parks with ptype "1" and subtype "4" get icon_new_jg_m. The feelevel checks below
			// run afterwards and replace it when feelevel is "1", "2" or "3".
			holder.imgPrice.setImageResource(R.drawable.icon_new_jg_m);
		}
		
		if ("1".equals(parks.get(position).getFeelevel())) {
			holder.imgPrice.setImageResource(R.drawable.icon_new_jg_p);
		} else if ("2".equals(parks.get(position).getFeelevel())) {
			holder.imgPrice.setImageResource(R.drawable.icon_new_jg_z);
		}  else if ("3".equals(parks.get(position).getFeelevel())) {
			holder.imgPrice.setImageResource(R.drawable.icon_new_jg_g);
		} 
		
		if ("1".equals(parks.get(position).getAppointflag())) {
			holder.imgReservation.setVisibility(View.VISIBLE);
		} else {
			holder.imgReservation.setVisibility(View.GONE);
		}
		// The car-wash icon is hidden on every row.
		holder.imgCarWash.setVisibility(View.GONE);
		
		// The same color function drives both the free-label background and the hollow text
		// background, so the two always match for a given appoint/capacity pair.
		holder.tvFree.setBackgroundColor(Tool.getParkSpacesColorForBg(parks.get(position).getAppoint_num(),parks.get(position).getCapacity_num()));
		holder.txtParkReservationSpaces.setBgColor(Tool.getParkSpacesColorForBg(parks.get(position).getAppoint_num(),parks.get(position).getCapacity_num()));
		// Builds HTML from the label string, the appoint count in a color from getParkSpacesColor,
		// and a grey "/capacity". For example, appoint 3 and capacity 20 render as the label, then
		// a colored 3, then a grey /20.
		holder.txtParkReservationSpaces.setText(Html.fromHtml(context.getResources().getString(R.string.reservation_can_reservation)
				+ "<font color=\""
				+ Tool.getParkSpacesColor(parks.get(position).getAppoint_num(),parks.get(position).getCapacity_num()) + "\">" 
				+ parks.get(position).getAppoint_num() 
				+ "</font><font color=\"#999999\">/"+ parks.get(position).getCapacity_num() + "</font>"));
		// Clearing first is required because rows are recycled; without it, each rebind would
		// append five more stars to the existing ones.
		holder.lltParkScore.removeAllViews();
		for (int i = 0; i < 5; i++) {
			ImageView imageView = new ImageView(context);
			// The first score positions are filled. For a score of 3, i = 0, 1 and 2 get
			// ic_five_star and i = 3 and 4 get the normal star. A score of 5 or more fills all
			// five, and 0 or less fills none.
			if (i <= parks.get(position).getScore() - 1) {
				imageView.setImageResource(R.drawable.ic_five_star);
			} else {
				imageView.setImageResource(R.drawable.ic_five_star_normal);
			}
			holder.lltParkScore.addView(imageView);
		}
		// The shown score is capped at 5, so a score of 7 displays as 5; there is no lower cap.
		holder.textScore.setText((parks.get(position).getScore() > 5 ? 5 : parks.get(position).getScore()) + "分");
		
		String money=parks.get(position).getMin_appoint_price();
		// A null or empty price sets blank text, so a recycled row does not keep another park's
		// price.
		if (TextUtils.isEmpty(money)) {
			holder.txtParkMoney.setText("");
		} else {
			holder.txtParkMoney.setText(Html
					.fromHtml("<font color=\"#999999\">"
							+ context.getResources().getString(R.string.reservation_money)
							+ "</font>"
							+ "<font color=\"#ff8800\">"
							+ money
							+ "元"
							+ "</font><font color=\"#999999\">"
							+ context.getResources().getString(R.string.reservation_money_up)
							+ "</font>"));
		}
		// The photo key is passed to ImageLoader as the image URI, with the placeholder options
		// built above.
		ImageLoader.getInstance().displayImage(parks.get(position).getPhotokey(), holder.imgParkPhoto,options);
		return convertView;
	}

	public class FrontCover {
		Bitmap bit;
		ImageView imgView;
	}

	public static class ViewHolder {
		ImageView imgParkPhoto;
		ImageView imgParkVip;
		ImageView imgInRoad;
		ImageView imgReservation;
		ImageView imgCarWash;
		ImageView imgPrice;
		TextView txtName;
		TextView txtDistance;
		LinearLayout lltParkScore;
		TextView textScore;
		HollowTextView txtParkReservationSpaces;
		TextView txtParkMoney;
		TextView tvFree;
		ImageView imgPosition;
		
	}

}
