/*
 * Shows AMap PoiItem search results as rows with a title and a snippet. setItems swaps in a new
 * list and redraws, and clear empties the current list and redraws.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.lanlatro.epark.wuzhong.R;

import java.util.List;

public class MyVillageAdapter extends BaseAdapter {
	private List<PoiItem> items;

	public void setItems(List<PoiItem> items) {
		// The list is kept by reference, not copied. A null list shows zero rows.
		this.items = items;
		notifyDataSetChanged();
	}

	public void clear() {
		if (items != null) {
			// Empties the same list object that was passed to setItems, so the caller's list is
			// emptied too.
			items.clear();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public PoiItem getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			// Inflating with the parent and false gives the row the parent's layout params without
			// attaching it.
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.search_village_item, parent, false);
			ViewHolder holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.poi_name);
			holder.address = (TextView) convertView
					.findViewById(R.id.poi_address);
			convertView.setTag(holder);
		}

		// The holder is read back from the tag for both new and recycled views.
		ViewHolder tag = (ViewHolder) convertView.getTag();
		PoiItem item = items.get(position);
		tag.name.setText(item.getTitle());
		tag.address.setText(item.getSnippet());
		return convertView;
	}

	private class ViewHolder {
		TextView name;
		TextView address;
	}
}
