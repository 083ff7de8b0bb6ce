/*
 * Pages a fixed list of prebuilt views in a container. Each view is added when its page is created
 * and removed when it is destroyed, and the view itself serves as the page's key object. It
 * supplies optional tab titles and exposes the list through getViewList.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
	/**
	 * Optional. When it is null, getPageTitle returns the position as text.
	 */
	String titles[];
	List<View> mViewList;

	public MyPagerAdapter(List<View> viewList) {
		this.mViewList = viewList;
	}

	public MyPagerAdapter(List<View> viewList, String elements[]) {
		this.mViewList = viewList;
		this.titles = elements;
	}

	@Override
	public int getCount() {
		return mViewList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(mViewList.get(position));
	}

	@Override
	public int getItemPosition(Object object) {

		// The base class returns POSITION_UNCHANGED, so notifyDataSetChanged keeps pages that
		// already exist instead of rebuilding them.
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(mViewList.get(position));
		return mViewList.get(position);
	}
	@Override
	public CharSequence getPageTitle(int position) {
		// When titles is given, it needs an entry for each view. Without titles, position 2 is
		// shown as "2".
		return titles==null?String.valueOf(position):titles[position];
	}
	public List<View> getViewList() {
		return mViewList;
	}

}
