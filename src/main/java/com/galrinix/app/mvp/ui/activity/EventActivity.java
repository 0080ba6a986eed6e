/*
 * Hosts a three-tab screen: a pager of three fragments and a MagicIndicator title bar kept in step
 * with it. initView fills mTitleDataList and the fragment list in the same order, so tab index i
 * labels fragment i. The navigator adapter builds one title view per title, and tapping a title
 * moves the pager to that index. ViewPagerHelper.bind feeds pager scrolls and selections back to
 * the indicator. The back button finishes the activity.
 */
package com.galrinix.app.mvp.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.galrinix.app.R;
import com.galrinix.app.adapter.ViewPagerAdapter;
import com.galrinix.app.mvp.ui.fragment.EnrollmentFragment;
import com.galrinix.app.mvp.ui.fragment.EventMapFragment;
import com.galrinix.app.mvp.ui.fragment.SportsCalendarDetailsFragment;
import com.galrinix.app.utils.UiUtils;
import com.galrinix.app.widget.NoScroolViewPager;
import com.zhy.autolayout.AutoLayoutActivity;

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

public class EventActivity extends AutoLayoutActivity {
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.titlebar_back)
    ImageView titlebarBack;
    @Bind(R.id.titlebar_title)
    TextView titlebarTitle;
    @Bind(R.id.magic_indicator_viewpager)
    NoScroolViewPager viewPager;
    private ViewPagerAdapter adapter;
    /**
     * Tab titles in index order. The list must keep the same length and order as the fragment list
     * built in initView.
     */
    private List<String> mTitleDataList = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colours the status bar with common_main before the layout is set.
        StatusBarUtil.setColor(this,getResources().getColor(R.color.common_main));
        setContentView(R.layout.activity_magic_indicator);
        // Fills the @Bind fields. initView uses them, so binding must come first.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        titlebarTitle.setText("资讯信息");
        titlebarBack.setVisibility(View.VISIBLE);
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the navigator's full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        mTitleDataList.add("活动日历");
        mTitleDataList.add("赛事地图");
        mTitleDataList.add("活动报名");
        final List<Fragment> list = new ArrayList<>();
        list.add(new SportsCalendarDetailsFragment());
        list.add(new EventMapFragment());
        list.add(new EnrollmentFragment());
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), viewPager, list);
        viewPager.setAdapter(adapter);
        getResources().getDisplayMetrics();
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the titles, which is why the titles and fragments must
                // match one to one.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Unselected titles are opaque gray and the selected one is TextColorBlue. The
                // colour blends between the two while the pager scrolls.
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setTextSize(UiUtils.px2dip(44));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.TextColorBlue));
                colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline's width follows the selected title's text width, drawn in
                // TextColorBlue.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.TextColorBlue));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page changes to the indicator, so the underline and
        // colours track swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @OnClick(R.id.titlebar_back)
    public void onViewClicked() {
        finish();
    }
}
