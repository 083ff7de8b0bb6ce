/*
 * Sets up the parking-payment screen: a tip with the 15-minute leave notice highlighted, and two
 * tabs that look up a bill either by plate number or by berth number. The two fragments and the
 * two titles go to PayFragmentAdapter in the same order, so index 0 is the plate tab and index 1
 * the berth tab. The tab strip is styled first and then bound to the pager.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.tool.Utils;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.adapter.PayFragmentAdapter;
import com.lanlatro.epark.wuzhong.ui.xiangyang.fragment.CaridFragment;
import com.lanlatro.epark.wuzhong.ui.xiangyang.fragment.SeatnoFragment;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.lanlatro.epark.wuzhong.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class ParkingPayActivity extends BaseActivity {

	private BaseTitle mTitle;
	private PagerSlidingTabStrip mTabs;
	private ViewPager mPager;

	@Override
	protected void setContentView() {
		mTitle = new BaseTitle(this,true);
		setLayoutId(R.layout.parking_pay_activity);
	}

	@Override
	protected void initView() {
		mTitle.setInitialization();
		mTitle.getTxtTitle().setText("停车缴费");
		TextView tips = (TextView) findViewById(R.id.overtime_tips);
		String content = "停车缴费后，请在<font color=\"#007ac8\">15分钟</font>内离开停车场，如超出时间需要再支付新生成停车费。";
		// Html.fromHtml turns the font tag into coloured text, so the time limit stands out.
		tips.setText(Html.fromHtml(content));
		mTabs = (PagerSlidingTabStrip) findViewById(R.id.tab_indicator);
		mPager = (ViewPager) findViewById(R.id.pay_viewpager);
		CaridFragment mCaridFragment = new CaridFragment();
		SeatnoFragment mSeatnoFragment = new SeatnoFragment();
		List<Fragment> mfragments = new ArrayList<Fragment>();
		mfragments.add(mCaridFragment);
		mfragments.add(mSeatnoFragment);
		// These titles must stay in the same order as the fragments added above.
		String[] titles = new String[]{"车牌号","泊位号"};
		PayFragmentAdapter mAdapter = new PayFragmentAdapter(
				getSupportFragmentManager(), mfragments, titles);
		mPager.setAdapter(mAdapter);
		// Two colours are passed: gray and the accent colour, the same accent that is used for the
		// indicator below.
		mTabs.setTextColor(getResourcesColor(R.color.gray_xiangyang),
				getResourcesColor(R.color.suggest_first));
		mTabs.setTextSize(Utils.sp2px(ParkingPayActivity.this, 16));
		mTabs.setIndicatorHeight(3);
		mTabs.setIndicatorColor(getResourcesColor(R.color.suggest_first));
		mTabs.setTabPaddingLeftRight(Utils.dip2px(ParkingPayActivity.this, 40));
		// The adapter is set on the pager before this call, so the strip is bound to a pager that
		// already has its pages and titles.
		mTabs.setViewPager(mPager);
		
		// The listener is registered on the strip rather than the pager; all three of its methods
		// are empty.
		mTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		
	}

	@Override
	protected void initData(Bundle bundle) {
	}
	
	/**
	 * Short helper that looks up a colour resource by id.
	 */
	protected int getResourcesColor(int color){
		return getResources().getColor(color);
	}

}
