/*
 * Shows a screen with three tabbed news lists: a swipe-locked pager holds three list fragments,
 * and a tab strip above it draws one coloured title per page. In onCreate the layout is inflated,
 * the views are bound, and initView builds the pages and the tabs. The order in mTitleDataList
 * must match the order of the fragments, because tab index i is sent to page i. ViewPagerHelper
 * links the two widgets so that the strip follows the pager.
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
import com.galrinix.app.mvp.ui.fragment.InformationListViewFragment;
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

public class InformationActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_back)
    ImageView titlebarBack;
    @Bind(R.id.titlebar_title)
    TextView titlebarTitle;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.magic_indicator_viewpager)
    NoScroolViewPager viewPager;

    /**
     * Tab labels, read by the navigator adapter; the list is filled once in initView and never set
     * to null.
     */
    private List<String> mTitleDataList = new ArrayList<>();
    /**
     * Holds the three list fragments in tab order.
     */
    private ViewPagerAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.common_main));
        // The layout must be inflated before ButterKnife.bind, because the binder looks up each
        // field's view by id in it.
        setContentView(R.layout.activity_magic_indicator);
        ButterKnife.bind(this);

        // This runs after binding because initView uses the bound fields, which are null until
        // then.
        initView();
    }

    private void initView() {
        titlebarTitle.setText("资讯信息");
        titlebarBack.setVisibility(View.VISIBLE);
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);

        // Adding these labels in order gives indices 0, 1 and 2, which match the fragments added
        // below.
        mTitleDataList.add("新闻资讯");
        mTitleDataList.add("政策解读");
        mTitleDataList.add("通知公告");

        List<Fragment> list = new ArrayList<>();
        // Each fragment gets a distinct string argument, so title index 0 pairs with the fragment
        // built with "1", index 1 with "2", and index 2 with "3".
        InformationListViewFragment newsFragment = new InformationListViewFragment("1");
        list.add(newsFragment);
        InformationListViewFragment msgFragment = new InformationListViewFragment("2");
        list.add(msgFragment);
        InformationListViewFragment noticeFragment = new InformationListViewFragment("3");
        list.add(noticeFragment);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), viewPager, list);
        viewPager.setAdapter(adapter);

        getResources().getDisplayMetrics();
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The list is created at declaration, so this branch returns 3 here, and the null
                // check only guards against a later reassignment.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setTextSize(UiUtils.px2dip(44));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.TextColorBlue));
                colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The captured final index makes tapping the third title (index 2) show
                        // the third fragment.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line under the selected title is as wide as that title's text, not the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.TextColorBlue));
                return indicator;
            }
        });
        // The navigator gets its adapter before it is attached, so the strip can build its titles
        // from it.
        magicIndicator.setNavigator(commonNavigator);
        // After this call, pager page changes move the indicator and switch the selected title
        // colour.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    @OnClick(R.id.titlebar_back)
    public void onViewClicked() {
        // Closing the activity is the only action on the back icon.
        finish();
    }
}
