/*
 * Serves a fixed list of fragments to a ViewPager, with optional tab titles. The fragments are
 * copied into an internal list at construction, and the one-argument constructor gives an empty
 * pager.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment适配器
 */
public class PayFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;// 标题数组

    public PayFragmentAdapter(FragmentManager fm) {
        super(fm);
        this.fragments = new ArrayList<>();
    }

    /**
     * The fragments are copied into a new list, so later changes to the caller's list don't reach
     * the pager. A null or empty list leaves the pager with no pages.
     */
    public PayFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = new ArrayList<>();
        if (fragments != null && fragments.size() > 0) {
            this.fragments.clear();
            this.fragments.addAll(fragments);
            notifyDataSetChanged();
        }
        this.titles = titles;
    }


    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles each tab shows its index, so position 2 gives "2". With titles, the array
        // needs an entry for every fragment position.
        return titles == null ? String.valueOf(position) : titles[position];
    }

}
