/*
 * Runs the first-launch guide: three page layouts shown in a ViewPager, with a row of dot
 * indicators that follows the current page. initView fills the layout list, builds one dot per
 * layout and only then attaches the adapter, whose page count is the list size. On the last page a
 * start button appears, which opens NewMainActivity and closes the guide.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.AllEvents;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页activity
 */

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

	private ViewPager vprPictureShow;// 多页面切换view
	private LinearLayout lltPictureProgress; // 进度指示容器
	private List<ImageView> imgPictureProgresses;
	/**
	 * Page layouts in display order; the dot count and the adapter's page count both come from
	 * this list.
	 */
	private ArrayList<Integer> layoutIds = new ArrayList<Integer>(); // 存储布局id的集合
	private Button startBtn;

	private void findViews() {
		vprPictureShow = (ViewPager) findViewById(R.id.vprPictureShow);
		lltPictureProgress = (LinearLayout) findViewById(R.id.lltPictureProgress);
		startBtn = (Button) findViewById(R.id.btn_start);
		startBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GuideActivity.this,
						NewMainActivity.class);
				startActivity(intent);
				// Finishing the guide keeps it out of the back stack once the main screen opens.
				finish();
			}
		});
		// Hidden until onPageSelected reaches the last page.
		startBtn.setVisibility(View.GONE);
	}
	
	private void setOnListener() {
		vprPictureShow.setAdapter(new PagerAdapter() {
			@Override
			public boolean isViewFromObject(View arg0, Object arg1) {
				return arg0 == arg1;
			}

			@Override
			public int getCount() {
				return layoutIds.size();
			}

			@Override
			public void destroyItem(View container, int position, Object object) {
				((ViewPager) container).removeView((View) object); // 删除页卡
			}

			// Each page is inflated fresh from its layout id and the view itself is returned as
			// the page key, which isViewFromObject compares by identity and destroyItem removes.
			@Override
			public Object instantiateItem(View container, int position) { // 这个方法用来实例化页卡
				View view = View.inflate(GuideActivity.this
						.getApplicationContext(), layoutIds.get(position), null);
				((ViewPager) container).addView(view);
				return view;
			}
		});

		vprPictureShow.setOnPageChangeListener(this);
	}
    
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// Only the dot at the selected index is orange; all others turn grey.
		for (int i = 0; i < imgPictureProgresses.size(); i++) {
			if (i == arg0) {
				imgPictureProgresses.get(i).setImageResource(
						R.drawable.shape_circle_point_orange);
			} else {
				imgPictureProgresses.get(i).setImageResource(
						R.drawable.shape_circle_point_grey);
			}
		}
		// Index 2 is the third and last page of the three layouts added in initView; any other
		// page hides the button again.
		if (arg0 == 2) {
			startBtn.setVisibility(View.VISIBLE);
		} else {
			startBtn.setVisibility(View.GONE);
		}
	}

	@Override
	protected void setContentView() {
		setLayoutId(R.layout.activity_guide);
	}

	@Override
	protected void initView() {
		findViews();
		layoutIds.add(R.layout.item_guide1);
		layoutIds.add(R.layout.item_guide2);
		layoutIds.add(R.layout.item_guide3);

		imgPictureProgresses = new ArrayList<ImageView>();
		for (int i = 0; i < layoutIds.size(); i++) {
			ImageView img_progress = new ImageView(GuideActivity.this);
			// The first dot starts orange because the pager opens on page 0.
			if (i == 0) { // 设置进度图标为默认
				img_progress
						.setBackgroundResource(R.drawable.shape_circle_point_orange);
			} else {
				img_progress
						.setBackgroundResource(R.drawable.shape_circle_point_grey);
			}

			imgPictureProgresses.add(img_progress);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margins are in pixels: 10 left and right, 5 top and bottom between dots.
			params.setMargins(10, 5, 10, 5);// 设置控件的外边距
			lltPictureProgress.addView(img_progress, params);
		}
		// Attached last, after layoutIds is filled, so the adapter sees all three pages.
		setOnListener();
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
	}

	@Override
	public void onEventMainThread(AllEvents event) {
	}
}
