/*
 * Shows a list of radio-style string options, one per row, in the row's text view, using one color
 * for the selected option and another for the rest. The inflater and the list of RadioModel items
 * are kept in BaseCouponRadioAdapter.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.RadioModel;

import java.util.List;

public class CouponRadioAdapter extends BaseCouponRadioAdapter<String> {

    public CouponRadioAdapter(Context context, List<RadioModel<String>> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is created only when a row is first inflated; recycled rows reuse the one
        // stored in their tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.short_share_state_item, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.state = (TextView) convertView.findViewById(R.id.state);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        RadioModel<String> model = radois.get(position);
        holder.state.setText(model.getContent());
        // The color is set on every bind, so a recycled row never keeps the color of a previously
        // selected option.
        if(model.isSelect())
            holder.state.setTextColor(parent.getContext().getResources().getColor(R.color.renewal_bg));
        else
            holder.state.setTextColor(parent.getContext().getResources().getColor(R.color.common_black));
        return convertView;
    }

    private class ViewHolder {
        TextView state;
    }

}
