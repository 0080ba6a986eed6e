package com.galrinix.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import java.util.List;

/**
 * The pages of a tabbed screen, all kept alive in the pager.
 */
public class ViewPagerAdapter extends MainFragmentPageAdapter {

    public ViewPagerAdapter(FragmentManager fm, ViewPager viewPager, List<Fragment> fragments) {
        super(fm, fragments);
        viewPager.setOffscreenPageLimit(fragments.size());
    }
}
