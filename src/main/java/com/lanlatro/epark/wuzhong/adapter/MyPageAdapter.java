/*
 * Pages a fixed list of prebuilt views in a ViewPager. A view is added to the pager when its page
 * is instantiated and removed when the page is destroyed. The object returned for each page is the
 * view itself, which is why isViewFromObject compares by identity.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class MyPageAdapter extends PagerAdapter {

	private List<View> pages;

	public MyPageAdapter(List<View> pages) {
		this.pages = pages;
	}

	@Override
	public int getCount() {
		// The list must be non-null. Its size fixes the page count.
		return this.pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		ViewPager pViewPager = ((ViewPager) container);
		pViewPager.removeView(pages.get(position));

	}

	@Override
	public Object instantiateItem(View container, int position) {
		ViewPager pViewPager = ((ViewPager) container);
		pViewPager.addView(pages.get(position), 0);
		return pages.get(position);

	}

}
