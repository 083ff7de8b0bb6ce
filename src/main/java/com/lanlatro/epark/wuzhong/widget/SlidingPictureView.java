/*
 * Drives an image pager and a row of indicator dots, both found by fixed ids in the activity
 * layout. Call setInitialization, then setData, then show. The first finds the views and hooks
 * page selection to updateProgress, setData swaps in the list, and show installs a new adapter
 * over it and rebuilds the dots. Each page is an ImageView loaded asynchronously by the image
 * loader with shared options. The dot for the selected page is painted white and the rest gray.
 */
package com.lanlatro.epark.wuzhong.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.SlidingPictureModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面里的滑动图片栏：页面布局需有 ViewPager vprPictureShow 和圆点容器 LinearLayout lltPictureProgress。
 * 每张图取 photoPath，没有时取 ptUrl。
 */
public class SlidingPictureView {

    private Activity activity;
    private ViewPager vprPictureShow;
    private LinearLayout lltPictureProgress;
    private List<SlidingPictureModel> pictures = new ArrayList<SlidingPictureModel>();
    /**
     * Built once from the app's HTTP option builder with a park drawable, then reused for every
     * page.
     */
    private final DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();

    public SlidingPictureView(Activity activity) {
        this.activity = activity;
    }

    /**
     * 页面布局加载后调用
     */
    public void setInitialization() {
        vprPictureShow = (ViewPager) activity.findViewById(R.id.vprPictureShow);
        lltPictureProgress = (LinearLayout) activity.findViewById(R.id.lltPictureProgress);
        // Page selection recolors the dots. Page 0 after show is colored by show itself, since no
        // selection event fires for it.
        vprPictureShow.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateProgress(position);
            }
        });
    }

    public void setData(List<SlidingPictureModel> pictures) {
        // Null becomes an empty list, so the adapter count is 0 rather than failing.
        this.pictures = pictures == null ? new ArrayList<SlidingPictureModel>() : pictures;
    }

    /**
     * 显示当前数据，从第一张开始
     */
    public void show() {
        vprPictureShow.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Reads the field at call time, so it reflects the list last given to setData.
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SlidingPictureModel model = pictures.get(position);
                // photoPath wins when it is non-empty; an empty photoPath falls back to ptUrl. The
                // chosen URL goes through CommUtils.dealWithImageUrl before loading.
                String url = TextUtils.isEmpty(model.getPhotoPath()) ? model.getPtUrl() : model.getPhotoPath();
                ImageView img = new ImageView(activity);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance().displayImage(CommUtils.dealWithImageUrl(url), img, options);
                container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The ImageView itself is the page key: isViewFromObject compares it by identity
                // and destroyItem removes it.
                return img;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vprPictureShow.setVisibility(View.VISIBLE);
        // Dots are rebuilt on every show so their count matches the current list.
        lltPictureProgress.removeAllViews();
        lltPictureProgress.setOrientation(LinearLayout.HORIZONTAL);
        lltPictureProgress.setGravity(Gravity.CENTER);
        // 8 dp in pixels, e.g. 24 at density 3; each dot is a square of that size with half of it
        // as margin on both sides, 48 px in all.
        int size = (int) (8 * activity.getResources().getDisplayMetrics().density);
        // 只有一张图时不显示圆点
        for (int i = 0; pictures.size() > 1 && i < pictures.size(); i++) {
            View dot = new View(activity);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            lltPictureProgress.addView(dot, lp);
        }
        // The new adapter starts at page 0, so the first dot is marked here; with zero or one
        // picture there are no dots and this does nothing.
        updateProgress(0);
    }

    private void updateProgress(int position) {
        for (int i = 0; i < lltPictureProgress.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // Example: 3 dots at position 1 paint dot 1 white and dots 0 and 2 gray; each call
            // makes a fresh oval drawable for every dot.
            d.setColor(i == position ? Color.WHITE : Color.GRAY);
            lltPictureProgress.getChildAt(i).setBackgroundDrawable(d);
        }
    }
}
