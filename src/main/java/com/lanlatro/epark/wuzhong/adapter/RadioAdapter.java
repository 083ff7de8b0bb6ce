/*
 * Shows a list of RadioModel items as single-choice rows. A selected item shows its check image in
 * the highlight text color; the others hide the image and use the plain color. Selection is read
 * from each model's isSelect on every bind, so the adapter holds no selection state of its own.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.RadioModel;

import java.util.List;

/**
 * 单选按钮适配器
 *
 */
public class RadioAdapter<T> extends BaseAdapter {
	protected LayoutInflater mInflater;
	protected List<RadioModel<T>> radois;

	/** 初始化数据 **/
	public RadioAdapter(Context context, List<RadioModel<T>> radois) {
		this.radois = radois;
		mInflater = LayoutInflater.from(context);
	}

	/** 获得数据数量 **/
	@Override
	public int getCount() {
		// A null list reports zero rows.
		if (radois != null) {
			return radois.size();
		}
		return 0;
	}

	/** 获得数据 **/
	@Override
	public RadioModel<T> getItem(int position) {
		return radois.get(position);
	}

	/** 获得ID **/
	@Override
	public long getItemId(int position) {
		return position;
	}

	/** 显示单选按钮界面 **/
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflates and caches the two child views only for new rows; recycled rows reuse the
		// holder stored in their tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_radio, null);

			holder = new ViewHolder();
			holder.imgIsSelect = (ImageView) convertView.findViewById(R.id.imgIsSelect);
			holder.txtContent = (TextView) convertView.findViewById(R.id.txtContent);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 单选按钮是否选中
		if (radois.get(position).isSelect()) {
			holder.imgIsSelect.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the image's space, so the text stays aligned
			// whether or not a row is selected.
			holder.imgIsSelect.setVisibility(View.INVISIBLE);
		}

		// 内容
		holder.txtContent.setText(radois.get(position).getContent());

		// Both colors are read from resources on every bind; the text color follows the same
		// isSelect flag as the check image.
		int isSelectColor = parent.getResources().getColor(R.color.suggest_first);
		int isNoSelectColor = parent.getResources().getColor(R.color.renewal1_bg);
		holder.txtContent.setTextColor(radois.get(position).isSelect() ? isSelectColor : isNoSelectColor);

		return convertView;
	}

	/** 赋值 **/
	public static class ViewHolder {
		ImageView imgIsSelect;
		TextView txtContent;
	}
}
