/*
 * Shows a list of SelectLocationModel entries, one text row per entry carrying its name, and keeps
 * a ViewHolder in each row's tag to skip repeated view lookups.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.SelectLocationModel;

import java.util.List;

public class SelectLocationAdapter extends BaseAdapter {
    private List<SelectLocationModel> selLocationes;
    private LayoutInflater mInflater;

    /**
     * The list is kept as given and must not be null, because getCount reads its size without a
     * check.
     */
    public SelectLocationAdapter(Context context, List<SelectLocationModel> data) {
        this.selLocationes = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return selLocationes.size();
    }

    @Override
    public Object getItem(int position) {
        return selLocationes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating without a parent means the row root's layout_ attributes from the XML are
            // not applied. Recycled rows reuse the holder from their tag instead of being inflated
            // again.
            convertView = mInflater.inflate(R.layout.list_select_location, null);
            holder = new ViewHolder();
            holder.lltSelectLocation = (LinearLayout) convertView.findViewById(R.id.lltSelectLocation);
            holder.txtName = (TextView) convertView.findViewById(R.id.txtName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtName.setText(selLocationes.get(position).getName());
        return convertView;
    }


    public static class ViewHolder {
        LinearLayout lltSelectLocation;
        TextView txtName;
    }
}
