/*
 * Hosts a two-page game screen: a pager holding a home fragment and a my fragment, switched by a
 * custom bottom bar of three containers. onCreate inflates the layout, binds views, tints the
 * status bar, builds the fragment list and attaches it to the pager through an adapter. Taps reach
 * onViewClicked. For the home and my containers it calls selectPage, which moves the pager, swaps
 * icon and text colours and toggles the enabled state of the tab children. The scan container only
 * shows a toast. The privous field carries the selected container from one tap to the next.
 */
package com.galrinix.app.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.galrinix.app.R;
import com.galrinix.app.adapter.MainFragmentPageAdapter;
import com.galrinix.app.mvp.ui.fragment.RingLakeGameHomeFragment;
import com.galrinix.app.mvp.ui.fragment.RingLakeGameMyFragment;
import com.galrinix.app.utils.ToastUtil;
import com.galrinix.app.widget.NoScroolViewPager;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class RingLakeGameMainActivity extends AutoLayoutActivity{
    public static final String TAG = "MainActivity";
    @Bind(R.id.activity_ring_lake_game_viewpager)
    NoScroolViewPager activityRingLakeGameViewpager;

    @Bind(R.id.ring_lake_bottom_top_layout)
    AutoFrameLayout ringLakeBottomTopLayout;
    @Bind(R.id.ringImgHome)
    ImageView ringImgHome;
    @Bind(R.id.ringTxtHome)
    TextView ringTxtHome;
    @Bind(R.id.ring_lake_bottom_home_layout)
    RelativeLayout ringLakeBottomHomeLayout;
    @Bind(R.id.ringImgMy)
    ImageView ringImgMy;
    @Bind(R.id.ringTextMy)
    TextView ringTextMy;
    @Bind(R.id.ring_lake_bottom_my_layout)
    RelativeLayout ringLakeBottomMyLayout;
    @Bind(R.id.ring_home_bottom)
    LinearLayout ringHomeBottom;
    @Bind(R.id.ring_lake_bottom_scan_layout)
    LinearLayout ringLakeBottomScanLayout;
    /**
     * Order matters: index 0 is home and index 1 is my, matching the setCurrentItem indexes used
     * in selectPage.
     */
    private List<Fragment> fragemnts;

    private int id;
    /**
     * Container whose children were disabled by the last selection. It is null until the first
     * home or my tap, so the first selection has nothing to re-enable.
     */
    private RelativeLayout privous = null;
    private RadioGroup rgp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ring_lake_game_main);
        // Binding must follow setContentView. initData must run before setAdapter, because
        // setAdapter reads fragemnts and initData reads a bound view. Swapping either pair leads
        // to a null pointer.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary));
        initData();
        setAdapter();

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        // Alpha runs 0 to 255, so 70 leaves the bar background about 27% opaque. The change goes
        // on a mutated copy of the background drawable, so the child views and the app's other bars of
        // that colour stay fully opaque.
        ringLakeBottomTopLayout.getBackground().mutate().setAlpha(70);
        fragemnts = new ArrayList<>();
        fragemnts.add(RingLakeGameHomeFragment.newInstance());
        fragemnts.add(RingLakeGameMyFragment.newInstance());
    }

    private void setAdapter() {
        MainFragmentPageAdapter mainFragmentPageAdapter = new MainFragmentPageAdapter(getSupportFragmentManager(),fragemnts);
        // The limit counts pages kept alive on each side of the current one. With two fragments it
        // is 2, so switching tabs never destroys the other page.
        activityRingLakeGameViewpager.setOffscreenPageLimit(fragemnts.size());
        activityRingLakeGameViewpager.setAdapter(mainFragmentPageAdapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the pause of this activity to the Umeng analytics agent.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.ring_lake_bottom_home_layout, R.id.ring_lake_bottom_my_layout,R.id.ring_lake_bottom_scan_layout})
    public void onViewClicked(View view) {
        // Home and my share one path that records the id and switches pages. Scan shows a toast
        // and leaves the page and the bar state unchanged.
        switch (view.getId()) {
            case R.id.ring_lake_bottom_home_layout:
            case R.id.ring_lake_bottom_my_layout:
                id = view.getId();
                selectPage(id);
                break;
            case R.id.ring_lake_bottom_scan_layout:
                ToastUtil.showToast("敬请期待！");
                break;
        }
    }


    /**
     * First re-enables the previous container's children. Then, for a home or my id, it moves the
     * pager without a smooth scroll, stores the container, and paints the chosen tab blue and the
     * other grey. changeStatus then disables the new container's children, so at most one tab has
     * disabled children. Tapping home twice re-enables and then disables the same children again.
     */
    private void selectPage(int id) {
        if (privous != null) {
            setAble(privous);
        }
        //切换页面
        if (id == R.id.ring_lake_bottom_home_layout) {
            activityRingLakeGameViewpager.setCurrentItem(0, false);
            privous = ringLakeBottomHomeLayout;
            ringImgHome.setImageResource(R.drawable.ring_lake_game_home_blue);
            ringTxtHome.setTextColor(getResources().getColor(R.color.TextColorBlue));
            ringImgMy.setImageResource(R.drawable.ring_lake_game_mine_gray);
            ringTextMy.setTextColor(getResources().getColor(R.color.TextColorLightkGray));
        }  else if (id == R.id.ring_lake_bottom_my_layout) {
            activityRingLakeGameViewpager.setCurrentItem(1, false);
            privous = ringLakeBottomMyLayout;
            ringImgHome.setImageResource(R.drawable.ring_lake_game_home_gray);
            ringTxtHome.setTextColor(getResources().getColor(R.color.TextColorLightkGray));
            ringImgMy.setImageResource(R.drawable.ring_lake_game_mine_blue);
            ringTextMy.setTextColor(getResources().getColor(R.color.TextColorBlue));
        }
        changeStatus(id);
    }


    /**
     * An id matching neither container disables nothing, just as selectPage leaves the bar
     * untouched for such an id.
     */
    private void changeStatus(int radioId) {
        if (radioId == R.id.ring_lake_bottom_home_layout) {
           setEnable(ringLakeBottomHomeLayout);
        }  else if (radioId == R.id.ring_lake_bottom_my_layout) {
           setEnable(ringLakeBottomMyLayout);
        }
    }

    /**
     * Disables each direct child of the group; grandchildren keep their state. An empty group
     * loops zero times.
     */
    private void setEnable(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Turns each direct child back on, undoing setEnable for that container.
     */
    private void setAble(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setEnabled(true);
        }
    }

}
