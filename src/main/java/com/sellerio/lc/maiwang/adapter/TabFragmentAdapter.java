/*
 * Feeds a ViewPager from a fixed list of fragments and a matching list of tab titles, and
 * remembers which fragment is currently shown. getCount uses the title list, so the fragment list
 * needs at least as many entries as there are titles. setPrimaryItem records the visible page each
 * time the pager reports it. getCurrentFragment returns that record, which stays null until the
 * pager first calls setPrimaryItem.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;


import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragments;
    private List<String> strings;
    private Context context;
    private Fragment mCurrentFragment;

    public TabFragmentAdapter(List<? extends Fragment> fragments, List<String> strings, FragmentManager fm, Context context) {
        super(fm);
        this.strings = strings;
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls getItem only when no fragment for this position is attached
        // yet; the list entry is returned as is.
        return fragments.get(position);
    }

    @Override
    public int getCount() {

        return strings.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return strings.get(position);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        /**
         * 记录当前显示的 Fragment，通过此方法可以准确拿到当前显示的 Fragment
         */
        mCurrentFragment = (Fragment) object;
        // The fragment is recorded before delegating, so getCurrentFragment reflects the page the
        // pager just made primary.
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }
}
