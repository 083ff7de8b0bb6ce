/*
 * Fills a list with a fixed five rows, each inflated from red_packet_listview_item with no data
 * bound to it. The RedpacketModel list is stored and exposed through getInfos and setInfos, but
 * none of the row methods read it.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.RedpacketModel;

import java.util.List;

public class RedpacketAdpter extends BaseAdapter {

	private List<RedpacketModel> lists;
	private Context context;
	
	public RedpacketAdpter(List<RedpacketModel> lists,Context context) {
		this.lists=lists;
		this.context=context;
	}

	public List<RedpacketModel> getInfos() {
		return lists;
	}

	public void setInfos(List<RedpacketModel> lists) {
		this.lists = lists;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		
		// A new row is inflated only when there is no view to recycle; a recycled view is returned
		// unchanged.
		if (view==null) {
			View inflate = View.inflate(context, R.layout.red_packet_listview_item, null);
			return inflate;
		}
		return view;
	}
	
	
	@Override
	public int getCount() {
		return 5;
	}

	@Override
	public Object getItem(int position) {
		// Every position gives a null item and an id of 0.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
}
