/*
 * Shows one row per favourite, each displaying the name of the ParkModel held by that
 * CollectModel. Rows reuse recycled views through a single-field holder.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.CollectModel;
import com.lanlatro.epark.wuzhong.model.ParkModel;

import java.util.List;

/**
 * Description : 收藏列表Adapter
 */
public class CollectParkListAdapter extends BaseAdapter {

    private List<CollectModel> collects;
    private Context mContext;

    public CollectParkListAdapter(Context context, List<CollectModel> collects){
        super();
        this.mContext = context;
        this.collects = collects;
    }

    @Override
    public int getCount() {
        // No null guard, so the list must be non-null.
        return collects.size();
    }

    @Override
    public CollectModel getItem(int position) {
        return collects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // getPark() must return non-null, since its name is read below.
        ParkModel parkModel = getItem(position).getPark();

        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the row's root layout parameters from the XML are
            // not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_collect_park, null);
            holder = new ViewHolder();
            holder.tvCollectParkName = (TextView) convertView.findViewById(R.id.tvCollectParkName);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set on every bind so a recycled row never shows another park's name.
        holder.tvCollectParkName.setText(parkModel.getName());
        return convertView;
    }

    static class ViewHolder {
        private TextView tvCollectParkName;
    }
}
