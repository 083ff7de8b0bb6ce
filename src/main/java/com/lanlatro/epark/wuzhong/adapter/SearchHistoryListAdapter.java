/*
 * Shows the area text of each search history entry as one row. It reads straight from the list
 * passed to the constructor, so the caller's own changes to that list appear after a data change
 * notification. clearData empties that same shared list and redraws.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.SearchHistoryModel;

import java.util.List;

public class SearchHistoryListAdapter extends BaseAdapter {

    private Context mContext;
    private List<SearchHistoryModel> historys;

    public SearchHistoryListAdapter(Context context, List<SearchHistoryModel> historys){
        this.mContext = context;
        this.historys = historys;
    }

    public void clearData(){
        // Clears the caller's list too, since it is the same reference. getCount reports 0 for a
        // null list, but clearData and getItem need a non-null one.
        historys.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return historys != null ? historys.size() : 0;
    }

    @Override
    public SearchHistoryModel getItem(int position) {
        return historys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchHistoryModel model = getItem(position);
        ViewHolder holder = null;
        // A view is inflated and its holder created only when there is no recycled view; otherwise
        // the holder comes back from the tag.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_history, null);
            holder.tvSearchHistoryArea = (TextView) convertView.findViewById(R.id.tvSearchHistoryArea);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvSearchHistoryArea.setText(model.getArea());

        return convertView;
    }

    static class ViewHolder{
        private TextView tvSearchHistoryArea;
    }

}
