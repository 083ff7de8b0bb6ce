/*
 * Binds a list of PromotionSubject records to list rows that show a title, a formatted date, a
 * cover image and a status badge. Cover images load lazily. When a record has no cached bitmap,
 * getView shows a placeholder and calls getFrontCover. That hands an ICEThreadModel a listener,
 * which downloads the image, stores it on the record and posts a FrontCover message to mHandler.
 * The handler sets the bitmap only if the ImageView's tag still refers to the same record, so a
 * recycled row that now shows another item keeps its own picture.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.PromotionSubject;
import com.ice.model.ICEParameterModel;
import com.ice.model.ICEThreadModel;
import com.ice.network.ICEHttpHelper;
import com.ice.util.ICEDate;

import java.util.ArrayList;
import java.util.List;

public class PromotionAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	/**
	 * Held by reference and indexed by position; the download listener writes fetched bitmaps back
	 * into these elements.
	 */
	private List<PromotionSubject> promotions;
	private Context context;

	public PromotionAdapter(Context context, List<PromotionSubject> promotions) {
		this.promotions = promotions;
		this.context = context;
		this.mInflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return promotions.size();
	}

	@Override
	public Object getItem(int position) {
		return promotions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it does not follow an item if the list is reordered.
		return position;
	}

	@SuppressLint("InflateParams") @Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final PromotionSubject data = promotions.get(position);
		ViewHolder holder;

		// Row views are recycled; the ViewHolder stored as the view's tag saves repeating the
		// findViewById lookups on every bind.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_promotion, null);
			holder = new ViewHolder();
			holder.tv_promotion_title = (TextView) convertView.findViewById(R.id.tv_promotion_title);
			holder.tv_promotion_date = (TextView) convertView.findViewById(R.id.tv_promotion_date);
			holder.iv_promotion_photo = (ImageView) convertView.findViewById(R.id.iv_promotion_photo);
			holder.iv_logo =(ImageView) convertView.findViewById(R.id.iv_logo);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// tv_promotion_title
		holder.tv_promotion_title.setText(data.getPtTitle());

		// tv_promotion_date
		if (data.getDate() != null && data.getDate().length() > 0) {

			// The stored date string must be in yyyyMMddHHmmss form; it is shown as yyyy-MM-dd
			// HH:mm, dropping the seconds.
			ICEDate ptDate = new ICEDate(data.getDate(), "yyyyMMddHHmmss");
			holder.tv_promotion_date.setText(ptDate
					.getDateToFormat("yyyy-MM-dd HH:mm"));
		}

		// iv_promotion_photo
		holder.iv_promotion_photo.setTag(data);
		// The line above tags the ImageView with this record, and mHandler compares against that
		// tag before applying a downloaded bitmap.
		if (data.getPhotoBit() == null) {

			holder.iv_promotion_photo
					.setImageResource(R.drawable.park_img_none1);
			// The placeholder stays until the download returns. The position goes along so the
			// listener can find the record again.
			getFrontCover(position, data.getPhotoPath(),
					holder.iv_promotion_photo);
		} else {
			holder.iv_promotion_photo.setImageBitmap(data.getPhotoBit());
		}
		// Status codes "1", "2" and "3" select the t1, t2 and t3 badge drawables; other codes set
		// no badge here.
		if("1".equals(data.getPtStatus()))
		{
			holder.iv_logo.setImageResource(R.drawable.t1);
		}
		else if("2".equals(data.getPtStatus()))
		{
			holder.iv_logo.setImageResource(R.drawable.t2);
		}
		else if("3".equals(data.getPtStatus()))
		{
			holder.iv_logo.setImageResource(R.drawable.t3);
		}

		return convertView;
	}

	/**
	 * Caches the row's child views so recycled rows skip repeated lookups.
	 */
	public static class ViewHolder {
		TextView tv_promotion_title;
		TextView tv_promotion_date;
		ImageView iv_logo;
		ImageView iv_promotion_photo;
		
	}

	/**
	 * 获取图片
	 * 
	 * @param position
	 * @param photoPath
	 * @param imgView
	 */
	private void getFrontCover(int position, String photoPath, ImageView imgView) {

		// The listener reads these back by index (0 is the position as a string, 1 the URL, 2 the
		// view), so the insertion order below must match.
		List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
		ICEParameterModel paramIndex = new ICEParameterModel("position", ""
				+ position);
		ICEParameterModel paramUrl = new ICEParameterModel("url", photoPath);
		ICEParameterModel paramView = new ICEParameterModel("view", imgView);

		params.add(paramIndex);
		params.add(paramUrl);
		params.add(paramView);

		// Results are delivered through mHandler, which applies them on the thread the adapter was
		// created on.
		final ICEThreadModel tm = new ICEThreadModel(mHandler);
		tm.setThreadListener(new ICEThreadModel.ThreadListener() {

			@Override
			public void setRunOperation(List<ICEParameterModel> params,
					Handler handler) {

				// 创建
				Bitmap bit = ICEHttpHelper.executeGetImage(
						params.get(1).getValue(), 5000);

				// 赋值
				FrontCover fc = new FrontCover();
				// The bitmap may be null if the download fails; the handler skips null bitmaps, so
				// the placeholder remains.
				fc.bit = bit;
				fc.imgView = (ImageView) params.get(2).getObjValue();
				String index = params.get(0).getValue();
				// The record is found by parsing the position string. The bitmap is cached on it,
				// so the next bind of this record skips the download.
				fc.subject = promotions.get(Integer.parseInt(index));
				fc.subject.setPhotoBit(bit);

				// 发送
				Message ms = new Message();
				// What code 0 is the only code handleMessage acts on.
				ms.what = 0;
				ms.obj = fc;
				handler.sendMessage(ms);
			}
		});
		tm.startICEThread(params);
	}

	/**
	 * Carries a download result from the listener to mHandler.
	 */
	public class FrontCover {
		Bitmap bit;
		ImageView imgView;
		PromotionSubject subject;
	}

	/**
	 * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
	 * that builds the adapter.
	 */
	@SuppressLint("HandlerLeak") private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message ms) {
			if (ms.what == 0) {
				FrontCover fc = (FrontCover) ms.obj;
				// Applies the bitmap only if the view's tag is still the very same record object,
				// so a view reused for another row is left untouched.
				if (fc.bit != null && fc.imgView.getTag() == fc.subject) {
					fc.imgView.setImageBitmap(fc.bit);
				}
			}
		}
	};
}
