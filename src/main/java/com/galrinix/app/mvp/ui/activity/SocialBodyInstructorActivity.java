/*
 * Builds a three-tab screen: a CommonNavigator title strip on a MagicIndicator drives a
 * NoScroolViewPager holding one fragment per tab, and ViewPagerHelper keeps the two in step.
 * onCreate inflates the layout, binds the views with ButterKnife and then runs initView. initView
 * fills parallel title and fragment lists and wires the navigator to them. Tapping a title
 * switches the page and shows or hides the title bar's right image, which only the third tab
 * shows. Tapping that image opens SearchSocialBodyInstructorActivity.
 */
package com.galrinix.app.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import com.galrinix.app.mvp.ui.fragment.ConstitutionMonitoringListFragment;
import com.galrinix.app.mvp.ui.fragment.SocialBodyInstructorFragment;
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

/**
 * 社体指导员
 */
public class SocialBodyInstructorActivity extends AutoLayoutActivity {
    @Bind(R.id.titlebar_back)
    ImageView titlebarBack;
    @Bind(R.id.titlebar_title)
    TextView titlebarTitle;
    @Bind(R.id.titlebar_right_img)
    ImageView titlebarRightImg;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.magic_indicator_viewpager)
    NoScroolViewPager viewPager;
    /**
     * Created in initView around the fragment list, in tab order.
     */
    private ViewPagerAdapter adapter;
    /**
     * Tab labels; entry i must describe fragments.get(i) in initView, because the navigator reads
     * titles from this list while the pager reads pages from the adapter.
     */
    private List<String> mTitleDataList = new ArrayList<String>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.common_main));
        // setContentView must come before ButterKnife.bind, and bind before initView, because
        // initView dereferences the bound fields; in another order they are still null.
        setContentView(R.layout.activity_magic_indicator);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titlebarTitle.setText("科学健身");
        titlebarBack.setVisibility(View.VISIBLE);
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the three titles share the strip's width evenly instead of laying them
        // out as a scrollable row.
        commonNavigator.setAdjustMode(true);
        mTitleDataList.add("体质监测");
        mTitleDataList.add("健身指南");
        mTitleDataList.add("社体指导员");
        // The first two tabs reuse ConstitutionMonitoringListFragment, told apart only by the
        // string passed in ("4" or "5"); the third tab is SocialBodyInstructorFragment.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ConstitutionMonitoringListFragment("4"));
        fragments.add(new ConstitutionMonitoringListFragment("5"));
        fragments.add(new SocialBodyInstructorFragment());
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(adapter);
        getResources().getDisplayMetrics();
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // After initView's three adds this returns 3, so the navigator asks for titles at
                // indices 0 to 2.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                // Text size is the result of UiUtils.px2dip applied to 44.
                simplePagerTitleView.setTextSize(UiUtils.px2dip(44));
                // The title is gray when idle, and ColorTransitionPagerTitleView blends it toward
                // this blue as its page becomes selected.
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.TextColorBlue));
                simplePagerTitleView.setText(mTitleDataList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so tapping the third title (index 2)
                        // selects page 2 and shows the search image. Titles 0 and 1 hide it with
                        // GONE, which also frees its layout space.
                        viewPager.setCurrentItem(index);
                        if (index == 2) {
                            titlebarRightImg.setVisibility(View.VISIBLE);
                            titlebarRightImg.setImageDrawable(getResources().getDrawable(R.drawable.titlebar_search));
                        } else {
                            titlebarRightImg.setVisibility(View.GONE);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode sizes the underline to the title text rather than to the whole
                // tab slot.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.TextColorBlue));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Feeds the pager's scroll and selection events to the indicator, so setCurrentItem or a
        // page change moves the underline and title colors.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    // 点击处理事件
    @OnClick({R.id.titlebar_back, R.id.titlebar_right_img})
    public void onViewClicked(View view) {
        Intent intent;
        Bundle bundle;
        // The ViewBinder routes both ids here. Back closes this screen; the right image opens the
        // instructor search screen, passing a "type" string extra in a Bundle.
        switch (view.getId()) {
            case R.id.titlebar_back:
                this.finish();
                break;
            case R.id.titlebar_right_img:
                intent = new Intent(this, SearchSocialBodyInstructorActivity.class);
                bundle = new Bundle();
                bundle.putString("type", "");
                intent.putExtras(bundle);
                startActivity(intent);
                break;

        }
    }
}
