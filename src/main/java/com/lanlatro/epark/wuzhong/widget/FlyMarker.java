/*
 * Builds a map marker icon for a parking spot from an inflated layout. The drawable and text color
 * depend on lot type, whether the marker is selected, the zoom flag, and whether more than 20
 * percent of spaces are free. setData must come before getBitmap, which inflates through the
 * stored activity and returns the view rendered as a BitmapDescriptor.
 */
package com.lanlatro.epark.wuzhong.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;

public class FlyMarker {

	private int type;
	private int seatIdle = 0, capacity = 0;
	private BaseActivity activity;

	public void setData(int type, int seatIdle, int capacity,
			BaseActivity activity) {
		this.type = type;
		this.seatIdle = seatIdle;
		// A capacity of 0 becomes 1 so the percentage divisions below never divide by zero; then 3
		// idle spaces give a ratio of 300.
		this.capacity = capacity == 0 ? 1 : capacity;
		this.activity = activity;
	}

	/**
	 * Each call inflates a fresh view. In the zoom branch only types 1 and 2 get an image set.
	 */
	public BitmapDescriptor getBitmap(boolean isOnclick, boolean isInZoom) {
		View view = LayoutInflater.from(this.activity).inflate(
				R.layout.marker_show, null);
		ImageView imgMarker = (ImageView) view
				.findViewById(R.id.imgMarkerIcon);
		TextView txtMarker = (TextView) view
				.findViewById(R.id.imgMarkerName);
		// Starting zoom.
		if (isInZoom) {
			if (2 == this.type) {
				if (isOnclick) {
					// Integer percentage: 5 idle of 20 gives 25, above 20, so the green icon; 4 of
					// 20 gives exactly 20 and takes the other icon.
					if (((this.seatIdle * 100) / capacity) > 20) {
						imgMarker
								.setImageResource(R.drawable.icon_map_park_fu_green_selected);
					} else {
						imgMarker
								.setImageResource(R.drawable.icon_map_park_fu_select);
					}
				} else {
					 if (((this.seatIdle*100)/capacity) > 20) {
						 imgMarker.setImageResource(R.drawable.icon_map_park_fu_green);
						 txtMarker.setTextColor(0xff66b631);
					 } else {
						 imgMarker.setImageResource(R.drawable.icon_map_park_fu_red);
						 txtMarker.setTextColor(0xfff16742);
					 }
				}
			}
			if (1 == this.type) {
				if (isOnclick) {
					if (((this.seatIdle * 100) / capacity) > 20) {
						imgMarker
								.setImageResource(R.drawable.icon_map_park_in_k_green_selected);
					} else {
						imgMarker
								.setImageResource(R.drawable.icon_map_park_in_k_select);
					}
				} else {
					if (((this.seatIdle*100)/capacity) > 20) {
						 imgMarker.setImageResource(R.drawable.icon_map_park_in_k_green);
						 txtMarker.setTextColor(0xff66b631);
					 } else {
						 imgMarker.setImageResource(R.drawable.icon_map_park_in_k_red);
						 txtMarker.setTextColor(0xfff16742);
					 }
				}
			}
			// The label is cleared, so only the icon shows.
			txtMarker.setText("");
			return BitmapDescriptorFactory.fromView(view);
		}
		if (1 == this.type) { // Inside k
			// When selected, type 1 gets the same select icon whichever way the ratio falls.
			if (isOnclick) {
				if (((this.seatIdle * 100) / capacity) > 20) {
					imgMarker.setImageResource(R.drawable.icon_map_park_in_k_select);
				} else {
					imgMarker.setImageResource(R.drawable.icon_map_park_in_k_select);
				}
				txtMarker.setTextColor(0xff3db4f8);
			} else {
				 if (((this.seatIdle*100)/capacity) > 20) {
					 imgMarker.setImageResource(R.drawable.icon_map_park_in_k_green_selected);
					 txtMarker.setTextColor(0xff66b631);
				 } else {
					 imgMarker.setImageResource(R.drawable.icon_map_park_in_k_red);
					 txtMarker.setTextColor(0xfff16742);
				 }
			}
		} else if (2 == this.type) { // Outside k
			if (isOnclick) {
				imgMarker.setImageResource(R.drawable.icon_map_park_out_k_select);
				txtMarker.setTextColor(0xff3db4f8);
			} else {
				 if (((this.seatIdle*100)/capacity) > 20) {
					 imgMarker.setImageResource(R.drawable.icon_map_park_out_k_green);
					 txtMarker.setTextColor(0xff66b631);
				 } else {
					 imgMarker.setImageResource(R.drawable.icon_map_park_out_k_red);
					 txtMarker.setTextColor(0xfff16742);
				 }
			}
		} else if(3 == this.type){//Draw charge pile
			// Type 3 ignores the free-space ratio and keeps the layout's text color.
			if (isOnclick) {
				imgMarker
				.setImageResource(R.drawable.icon_charge_selected);
			}else {				
				imgMarker
				.setImageResource(R.drawable.icon_charge);
			}
		}
		txtMarker.setText("");
		return BitmapDescriptorFactory.fromView(view);
	}

	public void setType(int type) {
		this.type = type;
	}
}
