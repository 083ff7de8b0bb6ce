/*
 * Shows a single-choice list of cars with a visible tag on the selected row. The selected index
 * lives in a static field, so setSelected, row taps, getCarid and getRemark on any instance all
 * read and write the same value. A tap stores its position and redraws the list so that only the
 * matching row shows the tag.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.CarModel;

import java.util.List;

public class CarAuthenAdapter extends BaseAdapter {
    private List<CarModel> models;
    /**
     * Static, so the value is shared by all instances and outlives any one adapter. It defaults to
     * 0, which selects the first row.
     */
    private static int selected_position;

    public static void setSelected(int position) {
        selected_position = position;
    }

    public CarAuthenAdapter(List<CarModel> car) {
        this.models = car;
    }

    @Override
    public int getCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public CarModel getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.car_authen_item1, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.carName = (TextView) convertView.findViewById(R.id.car_id);
            viewHolder.carDesc = (TextView) convertView.findViewById(R.id.car_desc);
            viewHolder.selectedTag = convertView.findViewById(R.id.selected_tag);
            convertView.setTag(viewHolder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        CarModel model = models.get(position);
        // For a null model the texts keep whatever a recycled row held.
        if (model != null) {
            holder.carName.setText(model.getCar_id());
            holder.carDesc.setText(model.getCar_remark());
        }
        if (selected_position == position) {
            holder.selectedTag.setVisibility(View.VISIBLE);
        } else {
            holder.selectedTag.setVisibility(View.INVISIBLE);
        }
        // Storing the position and then calling notifyDataSetChanged rebinds every row, which
        // moves the tag to the tapped row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_position = position;
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * selected_position must index a row of this adapter's list; an empty or shorter list throws
     * IndexOutOfBoundsException.
     */
    public String getCarid() {
        return models.get(selected_position).getCar_id();
    }

    public String getRemark() {
        return models.get(selected_position).getCar_remark();
    }

    private class ViewHolder {
        View selectedTag;
        TextView carName, carDesc;
    }
}
