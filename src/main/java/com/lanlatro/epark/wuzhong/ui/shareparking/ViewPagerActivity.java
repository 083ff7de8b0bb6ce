/*
 * Full-screen photo gallery opened with intent extras: "photos", a list of image URLs, and
 * "photos_index", the page to show first. onCreate checks the list, builds one inflated page per
 * URL in SamplePagerAdapter, jumps to the start page and shows a "current/total" counter that the
 * page listener keeps up to date. Tapping on or outside a photo closes the activity. The
 * base-class hooks are left empty, and only the layout id is supplied.
 */
package com.lanlatro.epark.wuzhong.ui.shareparking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.photoview.PhotoView;
import com.lanlatro.epark.wuzhong.widget.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ViewPagerActivity extends BaseActivity {


    private static final String TAG = ViewPagerActivity.class.getSimpleName();
    private ViewPager mViewPager;
    private TextView vTvTxt;
    private int photos_index;

    @Override
    public void setICEContentView(Activity thisActivity) {
        setLayoutId(R.layout.activity_view_pager);
        super.setICEContentView(thisActivity);
    }

    @Override
    protected void setContentView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void onEventMainThread(AllEvents events) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        List<String> photos = null;

        if (intent != null) {
            // Falls back to 0 when the extra is absent.
            photos_index = intent.getIntExtra("photos_index", 0);
            photos = intent.getStringArrayListExtra("photos");
        }
        // photos stays null if there is no intent or no "photos" extra. In that case, or if the
        // list is empty, the user sees a toast and the activity closes. The return stops the view
        // setup, which would otherwise run against a finishing activity.
        if (photos == null || photos.isEmpty()) {
            Toast.makeText(this, "无图片", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Log.d(TAG, "jsm photos = " + Arrays.toString(photos.toArray()));

        // The view_pager element must be a HackyViewPager, or this cast throws ClassCastException.
        mViewPager = (HackyViewPager) findViewById(R.id.view_pager);
        vTvTxt = (TextView) findViewById(R.id.vTvTxt);
        mViewPager.setAdapter(new SamplePagerAdapter(this, photos));
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are numbered from zero, so selecting position 2 of 5 shows "3/5".
                vTvTxt.setText((position + 1) + "/" + mViewPager.getAdapter().getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ViewPager clamps an out-of-range index, so for example 7 with 3 photos lands on the last
        // page.
        mViewPager.setCurrentItem(photos_index);
        // If the start index is already 0, setting it is no page change, so the counter is filled
        // in here. It reads the current item back so that a clamped index shows correctly.
        vTvTxt.setText((mViewPager.getCurrentItem() + 1) + "/" + mViewPager.getAdapter().getCount());
    }

    private class SamplePagerAdapter extends PagerAdapter {

        /**
         * The drawable is the placeholder image passed to the loader's options builder.
         */
        private final DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();
        /**
         * 装View的list
         */
        private List<View> mListViews = new ArrayList<>();

        /**
         * Inflates every page up front, one per URL in list order, so the page count always equals
         * the number of URLs.
         */
        public SamplePagerAdapter(Context context, List<String> photos) {
            LayoutInflater mLi = LayoutInflater.from(context);

            if (photos != null && !photos.isEmpty()) {
                for (String url : photos) {
                    View view = mLi.inflate(R.layout.item_view_pager_photo, null);
                    // The URL is kept on the view as its tag so the page can load its image later.
                    view.setTag(url);
                    mListViews.add(view);
                }
            }
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View view = mListViews.get(position);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.vIvImg);
            ImageLoader.getInstance().displayImage(CommUtils.dealWithImageUrl(photoView.getTag().toString()),
                    photoView, options);
            // A tap on the image or outside it finishes the activity.
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                }

                @Override
                public void onOutsidePhotoTap() {
                    finish();
                }
            });
            // Now just add PhotoView to ViewPager and return it
            container.addView(view);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page from the container but keeps it in mListViews for reuse.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // ViewPager links a child view to the key returned by instantiateItem using identity
            // comparison.
            return view == object;
        }

    }
}
