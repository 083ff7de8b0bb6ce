/*
 * Binds a list of CollectModel entries to list rows, each row showing the photo, name and address
 * of the entry's ParkModel. getView inflates item_collect_park_detail only when no recycled row is
 * supplied, caches its child views in a ViewHolder kept as the row's tag, and then fills those
 * views from the park at that position. The list passed to the constructor is kept by reference,
 * so the count and the items follow its current contents.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.io.DisplayImageOption;
import com.lanlatro.epark.wuzhong.model.CollectModel;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CollectParkListDetailedAdapter extends BaseAdapter {
	private Context mContext;

	private List<CollectModel> collects;
	
	/**
	 * Built once per adapter and reused for every row's image request; park_img_none1 is the
	 * drawable handed to the builder.
	 */
	private DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();

	public CollectParkListDetailedAdapter(Context mContext,
			List<CollectModel> list) {
		this.mContext = mContext;
		this.collects = list;
	}

	@Override
	public int getCount() {
		return collects.size();
	}

	@Override
	public CollectModel getItem(int position) {
		return collects.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row index doubles as the id, so an item's id changes if the list is reordered.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CollectModel model = getItem(position);

		ParkModel park = model.getPark();

		ViewHolder mViewHolder;
		// A null convertView means there is no recycled row to reuse; otherwise the holder saved
		// in the tag is reused, which skips the findViewById lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_collect_park_detail, null);
			mViewHolder = new ViewHolder();
			mViewHolder.ivCollectParkImageDetail = (ImageView) convertView
					.findViewById(R.id.ivCollectParkImageDetail);
			mViewHolder.tvCollectParkNameDetail = (TextView) convertView
					.findViewById(R.id.tvCollectParkNameDetail);
			mViewHolder.tvCollectParkAddressDetail = (TextView) convertView
					.findViewById(R.id.tvCollectParkAddressDetail);
			mViewHolder.rbCollectParkScoreDetail = (RatingBar) convertView
					.findViewById(R.id.rbCollectParkScoreDetail);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		String photokey = collects.get(position).getPark()
				.getPhotokey();
		// CommUtils.dealWithImageUrl turns the photo key into a URL, and the image loader loads it
		// asynchronously into the row's ImageView.
		ImageLoader.getInstance().displayImage(CommUtils.dealWithImageUrl(photokey), mViewHolder.ivCollectParkImageDetail, options);

        mViewHolder.tvCollectParkNameDetail.setText(park.getName());
		mViewHolder.tvCollectParkAddressDetail.setText(park.getAddress());
		mViewHolder.rbCollectParkScoreDetail.setRating(park.getScore());
		// The score is set, but the bar is then hidden, so no rating appears in this row.
		mViewHolder.rbCollectParkScoreDetail.setVisibility(View.GONE);

		return convertView;
	}

	static class ViewHolder {
		private ImageView ivCollectParkImageDetail;
		private TextView tvCollectParkNameDetail;
		private TextView tvCollectParkAddressDetail;
		private RatingBar rbCollectParkScoreDetail;
	}
	
	public class FrontCover {
		ImageView imgView;
		Bitmap bit;
	}
}
