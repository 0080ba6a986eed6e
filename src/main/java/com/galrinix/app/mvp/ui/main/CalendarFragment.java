/*
 * Shows the calendar tab of the main screen: a title bar, a ViewPager of three child pages and a
 * MagicIndicator tab strip. onCreateView inflates the layout, binds views with ButterKnife, fills
 * the title list and the page list in matching order, and hands both to the pager and the
 * navigator. The navigator adapter reads mTitleDataList to build the tabs, and ViewPagerHelper
 * keeps the strip in step with swipes. onDestroyView releases the bound views.
 */
package com.galrinix.app.mvp.ui.main;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galrinix.app.R;
import com.galrinix.app.adapter.ViewPagerAdapter;
import com.galrinix.app.mvp.ui.fragment.EnrollmentFragment;
import com.galrinix.app.mvp.ui.fragment.EventMapFragment;
import com.galrinix.app.mvp.ui.fragment.SportsCalendarDetailsFragment;
import com.vondear.rxtools.RxImageTool;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 主页面  日历
 */

public class CalendarFragment extends Fragment implements View.OnClickListener{
    @Bind(R.id.titlebar_title)
    TextView titlebarTitle;
    @Bind(R.id.fragment_main_calendar_viewpager)
    ViewPager viewPager;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Rebuilt on every onCreateView and holds the three child pages in tab order.
     */
    private ViewPagerAdapter adapter;

    public static CalendarFragment newInstance(){
        return new CalendarFragment();
    }

    /**
     * Tab labels, where position i names the page at position i of the fragment list built in
     * onCreateView, so both lists must keep the same order and size.
     */
    private List<String> mTitleDataList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_calendar, container, false);
        ButterKnife.bind(this, view);
        titlebarTitle.setText("日历");
        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the tabs evenly over the strip's full width instead of letting it
        // scroll, which suits a fixed set of three tabs.
        commonNavigator.setAdjustMode(true);
        // The list is cleared first because onCreateView can run again on the same instance after
        // its view is destroyed. Without this the labels would pile up to six, then nine, while
        // the pager still has three pages.
        mTitleDataList.clear();
        mTitleDataList.add("活动日历");
        mTitleDataList.add("运动地图");
        mTitleDataList.add("赛事活动");
        List<Fragment> list = new ArrayList<>();
        list.add(new SportsCalendarDetailsFragment());
        list.add(new EventMapFragment());
        list.add(new EnrollmentFragment());
        // The child fragment manager is used because the pages live inside this fragment.
        adapter = new ViewPagerAdapter(getChildFragmentManager(), viewPager, list);
        viewPager.setAdapter(adapter);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setTextSize(RxImageTool.px2dp(44.0F));
                simplePagerTitleView.setSelectedColor(getActivity().getResources().getColor(R.color.TextColorBlue));
                simplePagerTitleView.setText(mTitleDataList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the underline as wide as the title text instead of the
                // whole tab cell.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.TextColorBlue));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the pager's scroll and selection events to the indicator so the underline and
        // title colours follow swipes. Without it, tapping a tab would still change the page, but
        // the strip would not track the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        return view;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the three bound fields through the generated binder, so they stay null until the
        // next onCreateView.
        ButterKnife.unbind(this);
    }
}
