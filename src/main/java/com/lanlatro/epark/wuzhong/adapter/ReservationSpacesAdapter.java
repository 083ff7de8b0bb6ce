/*
 * Shows the parking spaces of a ReservationModel list as selectable tiles, each with a seat number
 * and an idle or occupied status. The single highlighted tile is the position stored in clickTemp,
 * which setSeclection sets. setSeclection does not refresh the list, so the highlight moves only
 * when the list is next redrawn.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.ReservationModel;

import java.util.List;

/**
 * 空位列表适配器
 *
 */
public class ReservationSpacesAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<ReservationModel> spacees;
	private Context context;
	/**
	 * -1 matches no position, since positions start at 0, so no tile is highlighted until
	 * setSeclection is called.
	 */
	private int clickTemp = -1;
	
	public ReservationSpacesAdapter(Context context, List<ReservationModel> spacees) {
		this.spacees = spacees;
		this.mInflater = LayoutInflater.from(context);
		this.context=context;
	}

	@Override
	public int getCount() {
		return spacees.size();
	}

	@Override
	public ReservationModel getItem(int position) {
		return spacees.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ReservationModel data=getItem(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_reservation_spaces, null);
			holder = new ViewHolder();
			holder.lltSpaces=(LinearLayout)convertView.findViewById(R.id.lltSpaces);
			holder.txtName=(TextView)convertView.findViewById(R.id.txtName);
			holder.txtStatus=(TextView)convertView.findViewById(R.id.txtStatus);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The highlighted tile gets the orange name and the highlighted background; every other
		// tile is reset to plain, so recycled tiles do not keep a stale highlight.
		if (clickTemp==position) {
			holder.lltSpaces.setBackgroundResource(R.drawable.shape_space_item_h);
			holder.txtName.setTextColor(0xffed9523);
		}else {
			holder.lltSpaces.setBackgroundResource(R.drawable.shape_space_item1);
			holder.txtName.setTextColor(0xffAAAAAA);
		}
		holder.txtName.setText(spacees.get(position).getSeat_no());
		//lockflag 1：可预订，0：不可预订（锁车） idle: 1:空闲,0:满位
		if ("1".equals(data.getLockflag()) && "1".equals(data.getIdle())) {
			// A tile counts as idle only when lockflag and idle are both "1"; any other
			// combination, null fields included, shows as occupied.
			holder.txtStatus.setText(context.getResources().getString(R.string.reservation_info_spaces_type_idle));
			holder.txtStatus.setTextColor(0xff58c262);
		} else {
			holder.txtStatus.setText(context.getResources().getString(R.string.reservation_info_spaces_type_occupancy));
			holder.txtStatus.setTextColor(Color.RED);
			// This runs after the selection colors, so an occupied tile's name turns red even when
			// it is the highlighted one.
			holder.txtName.setTextColor(Color.RED);
		}
		return convertView;
	}
	
	public static class ViewHolder {
		LinearLayout lltSpaces;
		TextView txtName;
		TextView txtStatus;
		
	}
	
	/**
	 * 点击变色
	 * @param position
	 */
	public void setSeclection(int position) {
		// Only records the position; the new highlight appears after the next redraw of the list.
		clickTemp = position;
	}
}
