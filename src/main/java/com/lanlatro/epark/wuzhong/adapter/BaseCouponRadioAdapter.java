/*
 * Renders a list of RadioModel entries, each with a check mark and text whose visibility and
 * colour follow the model's isSelect flag. Selection lives entirely in the models; this adapter
 * only displays it and never reads the T payload.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.RadioModel;

import java.util.List;

public class BaseCouponRadioAdapter<T> extends BaseAdapter
{
	protected LayoutInflater mInflater;
	protected List<RadioModel<T>> radois;

	public BaseCouponRadioAdapter(Context context, List<RadioModel<T>> radois)
	{
		this.radois = radois;
		// Logs each entry's content under the tag "Tester". The list must be non-null here even
		// though getCount tolerates null.
		for (int i = 0; i < radois.size(); i++)
		{
			Log.w("Tester", "radois: " + radois.get(i).getContent());
		}
		this.mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount()
	{
		return radois != null ? radois.size() : 0;
	}

	@Override
	public RadioModel<T> getItem(int position)
	{
		return radois.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = null;
		ViewHolder vh = null;
		if (convertView == null)
		{
			view = mInflater.inflate(R.layout.list_radio, null);
			vh = new ViewHolder();
			vh.imgIsSelect = (ImageView) view.findViewById(R.id.imgIsSelect);
			vh.txtContent = (TextView) view.findViewById(R.id.txtContent);
			view.setTag(vh);
		}
		else
		{
			view = convertView;
			vh = (ViewHolder) view.getTag();
		}
		if (radois.get(position).isSelect())
		{
			vh.imgIsSelect.setVisibility(View.VISIBLE);
		}
		else
		{
			// INVISIBLE rather than GONE keeps the mark's space, so the text stays aligned across
			// selected and unselected rows.
			vh.imgIsSelect.setVisibility(View.INVISIBLE);
		}
		vh.txtContent.setText(radois.get(position).getContent());
		Resources res = parent.getResources();
		int red_color = res.getColor(R.color.renewal_bg);
		int before_color = res.getColor(R.color.renewal1_bg);
		// Selected rows use the renewal_bg colour and the rest use renewal1_bg, applied on every
		// bind so recycled rows are reset.
		vh.txtContent.setTextColor(radois.get(position).isSelect() ? red_color : before_color);
		return view;
	}

	public static class ViewHolder
	{
		ImageView imgIsSelect;
		TextView txtContent;
	}
}
