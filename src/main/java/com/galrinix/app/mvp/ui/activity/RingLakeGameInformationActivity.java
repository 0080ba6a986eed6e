/*
 * Builds a two-tab information screen with a title bar whose back arrow closes the screen, a tab
 * strip of captions, and a pager holding one list fragment per tab. onCreate tints the status bar,
 * inflates the layout, binds the views and then calls initView. initView fills the caption list
 * and the fragment list in matching order, hands the fragments to the pager adapter, and gives the
 * strip an adapter that draws each caption and an underline. Tapping a caption moves the pager to
 * that index, and the final helper call keeps the strip following the pager's current page.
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
import com.galrinix.app.mvp.ui.fragment.RingLakeGameInformationListViewFragment;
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

public class RingLakeGameInformationActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_back)
    ImageView titlebarBack;
    @Bind(R.id.titlebar_title)
    TextView titlebarTitle;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.magic_indicator_viewpager)
    NoScroolViewPager viewPager;


    /**
     * Tab captions. Position i here must match fragment i added in initView, because the navigator
     * counts tabs from this list while a tap selects the pager page with the same index.
     */
    private List<String> mTitleDataList = new ArrayList<>();
    private ViewPagerAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化状态栏
        StatusBarUtil.setColor(this, getResources().getColor(R.color.common_main));
        setContentView(R.layout.activity_magic_indicator);
        // This must follow setContentView, since the annotated views are looked up in the layout
        // just inflated, and initView relies on every bound field being non-null.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        titlebarTitle.setText("环湖资讯");
        titlebarBack.setVisibility(View.VISIBLE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the captions over the strip's full width instead of laying them out
        // at their natural width.
        commonNavigator.setAdjustMode(true);

        mTitleDataList.add("新闻资讯");
        mTitleDataList.add("通知公告");

        List<Fragment> fragmentList = new ArrayList<>();

        // The string argument selects what the fragment lists. "1" pairs with the first caption
        // and "2" with the second, so reordering one list means reordering the other.
        fragmentList.add(new RingLakeGameInformationListViewFragment("1"));
        fragmentList.add(new RingLakeGameInformationListViewFragment("2"));


        adapter = new ViewPagerAdapter(getSupportFragmentManager(),viewPager, fragmentList);
        viewPager.setAdapter(adapter);

        getResources().getDisplayMetrics();

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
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
                    public void onClick(View v) {
                        // index is the captured position of this caption, so tapping the second
                        // caption shows fragment "2". The underline then follows through the pager
                        // binding made below.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.TextColorBlue));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Without this binding the strip would not react to page changes, and the underline and
        // the grey-to-blue colour change would stay on the first caption.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @OnClick(R.id.titlebar_back)
    public void onViewClicked() {
        finish();
    }
}
