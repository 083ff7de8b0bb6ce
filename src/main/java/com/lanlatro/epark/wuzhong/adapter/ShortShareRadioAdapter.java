/*
 * Renders each string RadioModel as a single text row whose colour shows whether that model is
 * selected; the model list `radois` and the inflater `mInflater` are inherited from RadioAdapter,
 * since they are not declared here.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.RadioModel;

import java.util.List;

/**
 * 短租的RadioAdapter
 */
public class ShortShareRadioAdapter extends RadioAdapter<String> {

    public ShortShareRadioAdapter(Context context, List<RadioModel<String>> radios) {
        super(context, radios);
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.short_share_state_item, parent, false);
            holder = new ViewHolder();
            holder.state = convertView.findViewById(R.id.state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Text and colour are set on every bind, including recycled rows. Without this, a reused
        // view would keep the previous row's selection colour.
        RadioModel<String> model = radois.get(pos);
        holder.state.setText(model.getContent());
        // Selected rows take the renewal_bg colour and all others common_black, so both branches
        // are needed.
        if (model.isSelect()) {
            holder.state.setTextColor(parent.getContext().getResources().getColor(R.color.renewal_bg));
        } else {
            holder.state.setTextColor(parent.getContext().getResources().getColor(R.color.common_black));
        }
        return convertView;
    }


    private class ViewHolder {
        TextView state;
    }
}
