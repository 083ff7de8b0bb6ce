/*
 * Feeds a ListView with a mixed list of parking entries and picks one of three row layouts for
 * each item from its park type: ordinary car parks, roadside sections and charging stations.
 * getView inflates a layout and a matching holder only when no recycled view is passed in, then
 * rebinds every row through the set*Data method for its type, which casts the item to its concrete
 * model. Distances are measured from the current fix held by the shared LocationFunction instance.
 * Photos load asynchronously through the ImageLoader singleton with the shared options. The
 * backing list is held by reference and is replaced or refilled through setData, setParkModelData
 * and addData.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.libs.navigation.AmapNavigationFunction;
import com.lanlatro.epark.wuzhong.model.BaseParkModel;
import com.lanlatro.epark.wuzhong.model.ChargingStation;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.model.RoadParkModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.VipParkActivity;
import com.joooonho.SelectableRoundedImageView;
import com.ice.debug.ICELog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ParkAdapter extends BaseAdapter {

	/*
	 *普通车位的item
	 */
	public static final int DEFAULT_LAYOUT = 0;
	/*
	 *路段车位的ite
	 */
	public static final int ROAD_SIDE_LAYOUT =1;
	/*
	 * 充电桩的layout
	 */
	public static final int CHARGING_STATION_LAYOUT =2;

  /* 图片options */
  DisplayImageOptions options = DisplayImageOption
    .getHttpBuilder(R.drawable.park_img_none1).build();
  
	/**
	 * Held by reference, so the constructor and setData keep the caller's own list, and
	 * setParkModelData and addData clear and refill that same object. It may be null, which
	 * getCount reports as zero.
	 */
	private List<BaseParkModel> parks;
	private Context context;
	private LayoutInflater mInflater;

  public ParkAdapter(Context context, List<BaseParkModel> parkList) {
    this.parks = parkList;
    mInflater = LayoutInflater.from(context);
    this.context = context;
  }

	@Override
	public int getCount() {
		return parks != null ? parks.size() : 0;
	}

	@Override
	public BaseParkModel getItem(int position) {
		// Unlike getCount, this assumes parks is non-null, and position must lie between 0 and
		// getCount() - 1.
		return parks.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the slot in the list rather than the
		// park in it.
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		// Matches the three layout constants; ListView keeps a separate recycle pool for each type
		// below this count.
		return 3; //布局类型
	}
	
	@Override
	public int getItemViewType(int position) {
		// The park type is used directly as the view type, so every item's getParkType must return
		// 0, 1 or 2, one of the layout constants, since ListView requires view types below
		// getViewTypeCount.
		return parks.get(position).getParkType();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		int type = getItemViewType(position);
    ICELog.e("jsm", "type=: " + type);
		// ListView only hands back a convertView built for the same view type, so a recycled view
		// already carries the matching holder in its tag and inflation is skipped.
		if(view == null){
			switch (type) {
			case DEFAULT_LAYOUT:
				ViewHolder viewHolder = new ViewHolder();
				view = mInflater.inflate(R.layout.list_park, null);
				initDefaultHolder(viewHolder, view);
				break;
			case ROAD_SIDE_LAYOUT:
				RoadViewHolder roadViewHolder = new RoadViewHolder();
				view = mInflater.inflate(R.layout.park_list_item_road, parent, false);
				initRoadHolder(roadViewHolder, view);
				break;
			case CHARGING_STATION_LAYOUT:
				ChargeViewHolder chargeHolder = new ChargeViewHolder();
				view = mInflater.inflate(R.layout.charging_station_list_item, parent, false);
				initChargeingHolder(chargeHolder, view);
				
				break;

			default:
				break;
			}
		}
		// Binding runs for both new and recycled views, and the holder cast must match the type
		// the view was inflated for.
		switch (type) {
			case DEFAULT_LAYOUT:
				ViewHolder viewHolder = (ViewHolder) view.getTag();
				setDefaultData(viewHolder, position);
				break;
			case ROAD_SIDE_LAYOUT:
				RoadViewHolder roadViewHolder = (RoadViewHolder) view.getTag();
				setRoadData(roadViewHolder, position);
				break;
			case CHARGING_STATION_LAYOUT:
				ChargeViewHolder chargeHolder = (ChargeViewHolder) view.getTag();
				setChargeData(chargeHolder, position);
				break;
		}

		return view;
	}

	private void setChargeData(ChargeViewHolder chargeHolder, int position) {
		// The cast relies on every item of CHARGING_STATION_LAYOUT type being a ChargingStation.
		ChargingStation station = (ChargingStation) parks.get(position);
		 ImageLoader.getInstance().displayImage(station.getPsImg(),
				 chargeHolder.imgParkPhoto, options);
		 chargeHolder.parkName.setText(station.getPileName());
		 // Builds one fee line from the charging price and the service price, each labelled per
		 // hour.
		 chargeHolder.txtMoney.setText("充电费"+station.getAmPr()+"/小时，服务费"+station.getAmService()+"/小时");
		 chargeHolder.txtNums.setText(station.getDevices_q_num()+"个");
		 chargeHolder.address.setText(station.getAddress());
	}

	private void setRoadData(RoadViewHolder roadViewHolder, int position) {
		// 路段车位的信息
		RoadParkModel curb = (RoadParkModel) parks.get(position);
		 String url = curb.getUrl();
		 ImageLoader.getInstance().displayImage(
	    		CommUtils.dealWithImageUrl(url),
	    		roadViewHolder.imgParkPhoto, options);
		 roadViewHolder.parkName.setText(curb.getSectionName());
		 // Both berth counts are strings parsed here as integers, so each must be numeric or
		 // parseInt throws NumberFormatException. With empty "12" and total "40" the row shows 12
		 // in the colour chosen by Tool.getParkSpacesColor, followed by a grey "/40". An empty
		 // count of "-1" is shown as "-" but is still passed to the colour helper as -1.
		 roadViewHolder.txtParkSpaces.setText(Html.fromHtml(
				 new StringBuilder()
				 .append("<font color=\"")
				 .append(Tool.getParkSpacesColor(Integer.parseInt(curb.getEmptyBerth()),Integer.parseInt(curb.getTotalBerth())))
				 .append("\">")
				 .append(curb.getEmptyBerth().equals("-1") ? "-" : curb.getEmptyBerth())
				 .append("</font>")
				 .append("<font color=\"#999999\">")
				 .append("/")
				 .append(curb.getTotalBerth())
				 .append("</font>")
				 .toString()));
			/* 距离*/
	    	AMapLocation location = LocationFunction.getInstance().getLocation();
	    	// With no location fix the origin stays at 0,0 and the distance is measured from
	    	// there.
	    	double latitude = 0.0;
	    	double longitude = 0.0;
	    	if(location != null){
	    		 latitude = location.getLatitude();
	    		 longitude = location.getLongitude();
	    	}
			// Longitude is passed before latitude for both the user and the section, the order
			// these getShortDistance calls use.
			roadViewHolder.txtDistance.setText(Tool.getShortDistance(longitude, latitude,
					curb.getLongitude(),curb.getLatitude(),1));
			new LatLng(curb.getLatitude(), curb.getLongitude());// 路段点
			 //停车费
			 roadViewHolder.price.setText("2元/小时,8元/天,15分钟内免费");
		    	// Type 2 and subtype 0 are passed as constants for every roadside section, so only
		    	// the berth counts change the icon.
		    	int pkIcon =Tool.getShowTypeResource(2, 0, 
		    			Integer.parseInt(curb.getEmptyBerth()), Integer.parseInt(curb.getTotalBerth()));
		    	//显示停车场类型图标
				roadViewHolder.imgParkIcon.setBackgroundResource(pkIcon);
				//显示余
				if(R.drawable.icon_map_surplus_img == pkIcon){
					// The spaces text gets the surplus background only when the chosen icon is
					// icon_map_surplus_img; any other icon gets the icon_map_kong background.
					roadViewHolder.txtParkSpaces.setBackgroundResource(R.drawable.icon_map_surplus);
				}else{
					roadViewHolder.txtParkSpaces.setBackgroundResource(R.drawable.icon_map_kong);
				}
	}

	/* 初始化路边车位的view */
	private void initRoadHolder(RoadViewHolder viewHolder, View view) {
		viewHolder.imgParkPhoto = (SelectableRoundedImageView) view.findViewById(R.id.imgParkPhoto);
		viewHolder.parkName = (TextView) view.findViewById(R.id.txtParkName);
		viewHolder.txtParkSpaces = (TextView) view.findViewById(R.id.txtParkSpaces);//剩余车位状态
		// The fixed fee text is written into the view with id txtDistance1.
		viewHolder.price = (TextView) view.findViewById(R.id.txtDistance1);
		viewHolder.txtDistance = (TextView)view.findViewById(R.id.txtDistance);//距离0.1公里
		viewHolder.imgParkIcon = (ImageView) view.findViewById(R.id.imgParkIcon);//百C图标
		// Storing the holder in the tag is what getView relies on when it reuses this view later.
		view.setTag(viewHolder);
	}
	
	/* 充电桩初始化 */
	private void initChargeingHolder(ChargeViewHolder viewHolder, View view) {
		viewHolder.imgParkPhoto = (SelectableRoundedImageView) view.findViewById(R.id.imgParkPhoto);
		viewHolder.parkName = (TextView) view.findViewById(R.id.txtParkName);
		// Charging fees are shown in the txtDistance1 view of the charging layout.
		viewHolder.txtMoney = (TextView) view.findViewById(R.id.txtDistance1);
		viewHolder.txtNums = (TextView)view.findViewById(R.id.charge_num);//充电桩数量
		viewHolder.address = (TextView) view.findViewById(R.id.ivAddress);
		view.setTag(viewHolder);
	}
	
	 public void setData(List<BaseParkModel> list) {
	    	// Swaps the list reference without notifying, so the caller must call
	    	// notifyDataSetChanged before the ListView redraws.
	    	this.parks = list; 
	    }
	 
	public void setParkModelData(List<ParkModel> parkModels){
		// Creates a list if none exists, then clears and refills the current one, which is the
		// caller's list if it came from the constructor or setData. A null argument throws at
		// addAll.
		if(parks == null){
			parks = new ArrayList<BaseParkModel>();
		}
		parks.clear();
		parks.addAll(parkModels);
		// Of the three data setters, only this one triggers a redraw itself.
		notifyDataSetChanged();
	}

	 /** 替换为新数据 */
    public void addData(List<BaseParkModel> list) {
        // Does the same clear and refill as setParkModelData but does not call
        // notifyDataSetChanged.
        if (parks == null)
        	parks = new ArrayList<BaseParkModel>();
        this.parks.clear();
        this.parks.addAll(list);
    }

    // 普通停车场布局
	private void initDefaultHolder(ViewHolder viewHolder,View view){
		viewHolder.imgInRoad = (ImageView) view.findViewById(R.id.imgInRoad);//路段
		viewHolder.imgParkPhoto = (SelectableRoundedImageView) view.findViewById(R.id.imgParkPhoto);//车位图片
		viewHolder.imgParkVip = (ImageView) view.findViewById(R.id.imgParkVip);//VIP停车场
		viewHolder.txtName = (TextView) view.findViewById(R.id.txtName);//停车场名字
		viewHolder.txtDistance = (TextView) view.findViewById(R.id.txtDistance);//距离
		viewHolder.lltParkScore = (LinearLayout) view.findViewById(R.id.lltParkScore);
		viewHolder.imgPrice = (ImageView) view.findViewById(R.id.imgPrice);
		viewHolder.imgReservation = (ImageView) view.findViewById(R.id.imgReservation);//预约
		viewHolder.imgCarWash = (ImageView) view.findViewById(R.id.imgCarWash);
		viewHolder.imgParkIcon = (ImageView) view.findViewById(R.id.imgParkIcon);//百C图标
		viewHolder.txtParkSpaces = (TextView) view.findViewById(R.id.txtParkSpaces);//剩余车位 显示 28/95
		viewHolder.imgParkFreeTime = (ImageView) view.findViewById(R.id.imgParkFreeTime);
		viewHolder.txtParkFreeTime = (TextView) view.findViewById(R.id.txtParkFreeTime);
		viewHolder.textScore = (TextView) view.findViewById(R.id.textScore);
		viewHolder.lltRoute = (TextView) view.findViewById(R.id.lltRoute);
		viewHolder.llNavigation = (TextView) view.findViewById(R.id.llNavigation);
		viewHolder.llAllRoute = (LinearLayout) view.findViewById(R.id.llAllRoute);
		viewHolder.ll_markPark = (LinearLayout) view.findViewById(R.id.ll_markPark);
		viewHolder.imgNewInOut=(ImageView) view.findViewById(R.id.imgNewInOut);
		viewHolder.imgNewJg=(ImageView) view.findViewById(R.id.imgNewJg);
		view.setTag(viewHolder);
	}
	
	private void setDefaultData(ViewHolder viewHolder,int position){
		// The cast relies on every item of DEFAULT_LAYOUT type being a ParkModel; park is final so
		// that the navigation listener below can capture it.
		final ParkModel park  = (ParkModel) parks.get(position);
		// ptype 1 selects the out icon and every other value selects the in icon.
		if (park.getPtype()==1) {
			viewHolder.imgNewInOut.setImageResource(R.drawable.icon_new_out);
		}else {
			viewHolder.imgNewInOut.setImageResource(R.drawable.icon_new_in);
		}
		viewHolder.imgParkVip.setVisibility(View.GONE);
		viewHolder.txtName.setText(park.getName());
		
		/* 距离 */
    	AMapLocation location = LocationFunction.getInstance().getLocation();
    	double latitude = 0.0;
    	double longitude = 0.0;
    	if(location != null){
    		 latitude = location.getLatitude();
    		 longitude = location.getLongitude();
    	}
    	viewHolder.txtDistance.setText(Tool.getShortDistance(longitude, latitude,
				park.getLng(),park.getLat(),1));
    	/**
    	 * 判断停车场级别
    	 */

    	if (1==park.getPtype() && 4==park.getSubtype()) {
			
    		viewHolder.imgNewJg.setImageResource(R.drawable.icon_new_jg_m);
		}
		// Fee levels "1", "2" and "3" each pick a level icon, and that choice overrides the icon
		// set just above for ptype 1 with subtype 4.
		if("1".equals(park.getFeelevel()))
    	{
			viewHolder.imgNewJg.setImageResource(R.drawable.icon_new_jg_p);
    	} else if("2".equals(park.getFeelevel())) {
    		viewHolder.imgNewJg.setImageResource(R.drawable.icon_new_jg_z);
    	} else if("3".equals(park.getFeelevel())) {
    		viewHolder.imgNewJg.setImageResource(R.drawable.icon_new_jg_g);
    	}
		viewHolder.imgReservation.setVisibility(View.GONE);
		viewHolder.imgCarWash.setVisibility(View.GONE);
		// Uses the same free/total rendering as roadside rows but reads integer fields, so a free
		// count of -1 prints "-".
		viewHolder.txtParkSpaces.setText(Html.fromHtml(
				 new StringBuilder()
				 .append("<font color=\"")
				 .append(Tool.getParkSpacesColor(park.getFree_num(),park.getCapacity_num()))
				 .append("\">")
				 .append(park.getFree_num() == -1 ? "-" : park.getFree_num())
				 .append("</font>")
				 .append("<font color=\"#999999\">")
				 .append("/")
				 .append(park.getCapacity_num())
				 .append("</font>")
				 .toString()));
		// The five stars are rebuilt on every bind, so the old ones must be removed first or a
		// recycled row would pile them up.
		viewHolder.lltParkScore.removeAllViews();
		LinearLayout.LayoutParams params;
		for (int j = 0; j < 5; j++) {
			ImageView imageView = new ImageView(this.context);
			// 25 by 25 pixels, with a 10 pixel right margin.
			params = new LinearLayout.LayoutParams(25, 25);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			params.setMargins(0, 0, 10, 0);
			imageView.setLayoutParams(params);
			// Star j is filled when j is below the score. A score of 3 fills stars 0, 1 and 2 and
			// leaves 3 and 4 plain, and any score of 5 or more fills all five.
			if (j <= park.getScore() - 1) {
				imageView
						.setImageResource(R.drawable.ic_five_star);
			} else {
				imageView
						.setImageResource(R.drawable.ic_five_star_normal);
			}
			viewHolder.lltParkScore.addView(imageView);
		}
		//评分文字显示
		viewHolder.textScore.setText(
				new StringBuilder()
				.append(park.getScore() > 5 ? "5": park.getScore())
				.append("分")
				.toString());
		
		
		//VIP停车场页面隐藏路线、距离与免费时长
		if( context instanceof VipParkActivity){
			// Route, distance, price and free-time views are hidden only when the hosting context
			// is a VipParkActivity.
			viewHolder.llAllRoute.setVisibility(View.GONE);
			viewHolder.txtDistance.setVisibility(View.GONE);
			viewHolder.imgPrice.setVisibility(View.GONE);
			viewHolder.imgParkFreeTime.setVisibility(View.INVISIBLE);
			viewHolder.imgParkFreeTime.setVisibility(View.GONE);
			viewHolder.txtParkFreeTime.setVisibility(View.GONE);
			viewHolder.txtDistance.setVisibility(View.GONE);
		}else{
			// Visibility is restored explicitly because a recycled row may still have views hidden
			// by an earlier bind.
			viewHolder.imgParkFreeTime.setVisibility(View.VISIBLE);
			viewHolder.txtParkFreeTime.setVisibility(View.VISIBLE);
			viewHolder.txtDistance.setVisibility(View.VISIBLE);
			// A park with ptype 1 and subtype 4 never shows a free time.
			if(1==park.getPtype()&&4==park.getSubtype()){
				viewHolder.imgParkFreeTime.setVisibility(View.GONE);
				viewHolder.txtParkFreeTime.setVisibility(View.GONE);
			}else{
				// A free time of -1 hides both free-time views, but the text is still set below.
				if (park.getFreetime() == -1){
					viewHolder.imgParkFreeTime.setVisibility(View.GONE);
					viewHolder.txtParkFreeTime.setVisibility(View.GONE);
				}else {
					viewHolder.imgParkFreeTime.setVisibility(View.VISIBLE);
					viewHolder.txtParkFreeTime.setVisibility(View.VISIBLE);
				}
				viewHolder.txtParkFreeTime.setText(Html
						.fromHtml("<font color=\"#ff8800\">"+park.getFreetime()+"</font>"+"<font color=\"#999999\">分钟</font>"));	
			}
		}
    	String photoUrl = park.getPhotokey();
    	// The icon depends on type, subtype and both counts, and the spaces background then
    	// follows it as it does for roadside rows.
    	int pkIcon =Tool.getShowTypeResource(park.getPtype(), park.getSubtype(), 
    			park.getFree_num(), park.getCapacity_num());
    	//显示停车场类型图标
		viewHolder.imgParkIcon.setBackgroundResource(pkIcon);
		//显示余
		if(R.drawable.icon_map_surplus_img == pkIcon){
			viewHolder.txtParkSpaces.setBackgroundResource(R.drawable.icon_map_surplus);
		}else{
			viewHolder.txtParkSpaces.setBackgroundResource(R.drawable.icon_map_kong);
		}
		String url = CommUtils.dealWithImageUrl(photoUrl);
		
		/* 显示停车场的图片 */
		ImageLoader.getInstance().displayImage(url, viewHolder.imgParkPhoto, options);

		
		//导航
		viewHolder.llNavigation.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A new listener is set on every bind, so a recycled row navigates to the park it
				// shows now. The location is read at click time, and with no fix yet the click
				// does nothing.
				LocationFunction function = LocationFunction.getInstance();
				// 尚未定位时无法导航
				if (function.getLocation() == null) {
					return;
				}
				NaviLatLng start = new NaviLatLng(function.getLocation().getLatitude(),
						function.getLocation().getLongitude());
				// The destination is the park captured at the last bind, and NaviLatLng takes
				// latitude first.
				NaviLatLng end = new NaviLatLng(park.getLat(), park.getLng());
				AmapNavigationFunction.getInstance().startNavigation(start, end, context);
				}
		});
	}

	/**
	 * Caches the child views of list_park. initDefaultHolder fills it once per inflated row, and
	 * setDefaultData reads it on each bind.
	 */
	public static class ViewHolder {
		ImageView imgInRoad;//是否是路段
		ImageView imgParkVip;//是否是VIP 停车场
		SelectableRoundedImageView imgParkPhoto;//停车场图片
		ImageView imgPrice;
		ImageView imgReservation;//预约
		ImageView imgCarWash;
		ImageView imgParkIcon;//百C图标
		ImageView imgParkFreeTime;
		ImageView imgNewInOut;//是否室内停车场
		ImageView imgNewJg;//停车场级别
		TextView txtName;//停车场名称
		TextView txtDistance;//距离
		TextView txtParkSpaces;//剩余车位
		TextView txtParkFreeTime;//免费停车
		LinearLayout lltParkScore;
		TextView lltRoute;//路线规划
		TextView llNavigation ;//导航
		LinearLayout llAllRoute;//全部路线
		LinearLayout ll_markPark;//标记
		TextView textScore;//停车场评分
	}
	
	/**
	 * Caches the views of park_list_item_road in the row's tag; price points at the txtDistance1
	 * view.
	 */
	private class RoadViewHolder{
		 SelectableRoundedImageView imgParkPhoto;
		 TextView parkName;
		 TextView txtParkSpaces;
		 TextView price;
		 TextView txtDistance;
		 private ImageView imgParkIcon;
	}
	
	/**
	 * Caches the views of charging_station_list_item; txtMoney points at the txtDistance1 view.
	 */
	private class ChargeViewHolder{
		SelectableRoundedImageView imgParkPhoto;
		TextView parkName;
		TextView txtMoney;
		TextView txtNums;
		TextView address;
	}

}
