/*
 * Binds parking lots to rows showing name, distance from the user, free and total spaces, fee
 * description and address, with a VIP badge and a navigation button. The current position is read
 * from the LocationFunction singleton on every bind and again on every button tap. A tap passes
 * that position and the park's coordinates to AmapNavigationFunction to start navigation. setData
 * only swaps the list reference, so the caller must call notifyDataSetChanged afterwards.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.libs.navigation.AmapNavigationFunction;
import com.lanlatro.epark.wuzhong.model.AutoNavigationModel;
import com.lanlatro.epark.wuzhong.tool.Tool;

import java.util.List;

public class AutoNavigationAdapter extends BaseAdapter
{
	private List<AutoNavigationModel> parks;
	private LayoutInflater mInflater;
	private Activity activity;

	public void setData(List<AutoNavigationModel> parks)
	{
		// Does not refresh the list by itself.
		this.parks = parks;
	}

	public AutoNavigationAdapter(Activity activity, List<AutoNavigationModel> parks)
	{
		this.parks = parks;
		this.mInflater = LayoutInflater.from(activity);
		this.activity = activity;
	}

	@Override
	public int getCount()
	{
		// Null-guarded here, but getItem and getView index parks directly.
		return parks == null ? 0 : parks.size();
	}

	@Override
	public Object getItem(int position)
	{
		return parks.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		View view = null;
		ViewHolder vh = null;
		if (convertView == null)
		{
			// Both convertView and view are assigned so the returned convertView is set on the
			// inflate branch as well as the reuse branch.
			convertView = view = mInflater.inflate(R.layout.list_auto_navigation, null);
			vh = new ViewHolder();
			vh.imgParkVip = (ImageView) view.findViewById(R.id.imgParkVip);
			vh.txtName = (TextView) view.findViewById(R.id.txtName);
			vh.txtAddress = (TextView) view.findViewById(R.id.txtAddress);
			vh.txtDistance = (TextView) view.findViewById(R.id.txtDistance);
			vh.txtSpaces = (TextView) view.findViewById(R.id.txtSpaces);
			vh.txtStandard = (TextView) view.findViewById(R.id.txtStandard);
			vh.btnNavigation = (Button) view.findViewById(R.id.btnNavigation);
			view.setTag(vh);
		}
		else
		{
			view = convertView;
			vh = (ViewHolder) view.getTag();
		}
		// Both branches set visibility so a recycled row never keeps a badge from another park.
		// Only status "1" shows it.
		if ("1".equals(parks.get(position).getParkStatus()))
		{
			vh.imgParkVip.setVisibility(View.VISIBLE);
		}
		else
		{
			vh.imgParkVip.setVisibility(View.GONE);
		}
		vh.txtName.setText(parks.get(position).getParkName());
		// The location is fetched on each bind. Tool.getShortDistance takes longitude before
		// latitude for both points.
		AMapLocation mapLocation = LocationFunction.getInstance().getLocation();
		vh.txtDistance.setText("距离："
				+ Tool.getShortDistance(mapLocation.getLongitude(), mapLocation.getLatitude(), parks.get(position)
						.getParkLng(), parks.get(position).getParkLat(), 1));
		// Idle spaces are coloured by Tool.getParkSpacesColor, and an idle count of -1 is shown as
		// "-". For example, idle 12 and capacity 50 gives "12/50", with 12 in the returned colour
		// and "/50" in grey.
		vh.txtSpaces.setText("车位："
				+ Html.fromHtml("<font color=\""
						+ Tool.getParkSpacesColor(parks.get(position).getSeatIdle(), parks.get(position)
								.getParkCapacity()) + "\">"
						+ (parks.get(position).getSeatIdle() == -1 ? "-" : parks.get(position).getSeatIdle())
						+ "</font><font color=\"#999999\">" + "/" + parks.get(position).getParkCapacity()
						+ "</font>"));
		vh.txtStandard.setText("收费标准：" + parks.get(position).getParkFeedesc());
		vh.txtAddress.setText("地址：" + parks.get(position).getAddress());
		// Rebound on each bind so the captured position always matches the row currently shown.
		vh.btnNavigation.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				AMapLocation mapLocation = LocationFunction.getInstance().getLocation();
				// NaviLatLng takes latitude first, the reverse of the distance call above.
				NaviLatLng start = new NaviLatLng(mapLocation.getLatitude(), mapLocation.getLongitude());
				NaviLatLng end = new NaviLatLng(parks.get(position).getParkLat(), parks.get(position).getParkLng());
				AmapNavigationFunction.getInstance().startNavigation(start, end, activity);
			}
		});
		return convertView;
	}

	public static class ViewHolder
	{
		ImageView imgParkVip;
		TextView txtName;
		TextView txtAddress;
		TextView txtDistance;
		TextView txtSpaces;
		TextView txtStandard;
		Button btnNavigation;
	}
}
