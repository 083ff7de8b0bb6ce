/*
 * Feeds a ViewPager with one ImageView per SlidingPictureModel, and each photo path is loaded
 * asynchronously through Universal Image Loader. Each page keeps its model as the view tag, and
 * one shared click listener reads that tag to decide whether to open HtmlActivity. Pages are added
 * to and removed from the pager container directly. isViewFromObject works because instantiateItem
 * returns the page view itself as the key object.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.SlidingPictureModel;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.lanlatro.epark.wuzhong.ui.HtmlActivity;
import com.ice.debug.ICELog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MainPagePictureAdapter extends PagerAdapter {

    private List<SlidingPictureModel> pictures;
    private List<ImageView> ivList = new ArrayList<ImageView>();
    private Activity activity;
    
    /**
     * Built once per adapter and reused for every page. park_img_none1 is the drawable passed to
     * the project's builder.
     */
    DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1)
			.build();
    
    public MainPagePictureAdapter(Activity activity){
        this.activity = activity;
    }

    public MainPagePictureAdapter(List<SlidingPictureModel> pictures,Activity activity){
        this.activity = activity;
        this.pictures = pictures;
    }
    
    public void setData(List<SlidingPictureModel> pictures){
    	this.pictures = pictures;
    	notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the one-argument constructor produces an empty pager
        // until setData is called.
        return pictures == null ? 0 : pictures.size();
    }
    
	@Override
    public Object instantiateItem(View container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The model stored here is the only way the shared click listener knows which picture was
        // tapped.
        imageView.setTag(pictures.get(position));
        imageView.setOnClickListener(mListener);
        ((ViewPager) container).addView(imageView, 0);
        // The load runs asynchronously, so the ImageView is returned at once and the bitmap
        // appears later.
        ImageLoader.getInstance().displayImage(pictures.get(position).getPhotoPath(), imageView, options);
        return imageView;
    }


    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the ImageView, so a plain identity check matches a page to its
        // key.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
    
    /**
     * Ignores taps that have no model or a null ptSpecial. Only ptSpecial "1" opens HtmlActivity,
     * passing a title, the target URL and the photo path as extras; any other value does nothing.
     */
    View.OnClickListener mListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			SlidingPictureModel model = (SlidingPictureModel) v.getTag();
			if(model==null || model.getPtSpecial() == null){
				return;
			}
			if(model.getPtSpecial().equals("1")){
				ICELog.e("", "222222222222222222222222222222");
				Intent intent = new Intent(activity, HtmlActivity.class);
				intent.putExtra("tag_title", "停车专题");
				intent.putExtra("tag_url", model.getPtUrl());
				intent.putExtra("tag_image_url", model.getPhotoPath());
				activity.startActivity(intent);
			}
			
		}
	};
}
