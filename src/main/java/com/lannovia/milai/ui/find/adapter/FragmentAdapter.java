/*
 * Feeds a ViewPager from a fragment list owned by the caller. The list is held by reference, so
 * the caller's changes take effect after notifyDataSetChanged.
 */
package com.lannovia.milai.ui.find.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 标签页的Fragment：列表会被清空重填，所以每次刷新都重建页面
 */
public class FragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-add every page on each notifyDataSetChanged,
        // so a refilled list never shows stale fragments.
        return POSITION_NONE;
    }
}
