/*
 * Hands a pager a caller-supplied list of fragments by index, so page order and page count follow
 * that list.
 */
package com.galrinix.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The fixed pages of a bottom-tab screen, in the order of the list.
 */
public class MainFragmentPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public MainFragmentPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is held by reference, not copied, so getItem and getCount read whatever the
        // list holds at the time they are called.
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
}
