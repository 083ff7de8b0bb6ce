/*
 * Lists feedback records from a list the caller supplies, which the adapter holds by reference.
 * setModels swaps that list and refreshes. clearData empties the same list in place, so the
 * caller's list is emptied too. Each row shows the content, the last update time converted from
 * yyyyMMddHHmmss to yyyy-MM-dd HH:mm, and a progress label whose text and colour depend on the
 * type code.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.ComplaintsModel;
import com.ice.util.ICEDate;

import java.util.List;

public class FeedBackAdapter extends BaseAdapter {
	private List<ComplaintsModel> models;
	
	public FeedBackAdapter() {}
	
	public FeedBackAdapter(List<ComplaintsModel> models){
		this.models=models;
	}
	
	/**
	 * Takes the list by reference, so later edits by the caller appear after the next refresh.
	 */
	public void setModels(List<ComplaintsModel> models){
		this.models=models;
		notifyDataSetChanged();
	}
	
	public void clearData(){
		if(null!=models){
			models.clear();
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, which lets the no-argument constructor be used before any
		// data arrives.
		return null==models?0:models.size();
	}

	@Override
	public ComplaintsModel getItem(int position) {
		// Returns null when the list is null or empty. A non-empty list still throws for a
		// position outside its range.
		if(null!=models && models.size()>0){
			return models.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		if(null==convertView){
			convertView=LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_back_history_item, parent, false);
			holder=new ViewHolder();
			holder.content=(TextView)convertView.findViewById(R.id.tab1_value);
			holder.time=(TextView)convertView.findViewById(R.id.tab2_value);
			holder.progress=(TextView)convertView.findViewById(R.id.tab3_value);
			holder.options=(TextView)convertView.findViewById(R.id.tab4_value);
			convertView.setTag(holder);
		}
		
		// The holder is always read back from the tag, which covers both freshly inflated and
		// recycled views.
		holder=(ViewHolder) convertView.getTag();
		ComplaintsModel model=models.get(position);
		holder.content.setText(model.getContent());
		ICEDate iceDate = new ICEDate(model.getLast_datetime(),
				"yyyyMMddHHmmss");
		holder.time.setText(iceDate.getDateToFormat("yyyy-MM-dd HH:mm"));
		holder.options.setText(model.getContent());
		// Type "1" shows the unprocessed label and "2" or "3" show the in-progress label. Any
		// other value leaves the text and colour that the recycled view already had.
		String state=model.getType();//1：未处理
		if("1".equals(state)){
			holder.progress.setText("未处理");
			holder.progress.setTextColor(parent.getResources().getColor(R.color.suggest_first));
		}else if("2".equals(state)||"3".equals(state)){//2、3：处理中
			holder.progress.setText("处理中");
			holder.progress.setTextColor(parent.getResources().getColor(R.color.suggest_second));
		}else if("3".equals(state)){
			holder.progress.setText("已处理");
			holder.progress.setTextColor(parent.getResources().getColor(R.color.suggest_three));
		}
		return convertView;
	}
	
	private class ViewHolder{
		TextView content,time,progress,options;
	}

}
