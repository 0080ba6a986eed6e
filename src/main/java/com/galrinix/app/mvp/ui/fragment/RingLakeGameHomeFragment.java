/*
 * Runs a home screen with a location bubble, an image carousel, a paged message list inside a
 * pull-to-refresh frame, and shortcut entries. Views are bound in onCreateView and configured in
 * initView. lazyLoad asks the presenter for the carousel and the first message page, and results
 * return through getRingCarouseSuccess, getRingMessageListSucess or Failed. The fields flushFlag
 * and page are shared between the pull handler and those callbacks: they decide whether a page
 * replaces or extends messageBeanList, and Failed undoes a load-more step. The address comes from
 * HomeFragment.location_str or, when the "permission" preference is set, from a one-shot AMap
 * location request; an EventBus permission event can start that request later.
 */
package com.galrinix.app.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cpiz.android.bubbleview.BubbleTextView;
import com.galrinix.app.Event.RegisterPermissionEvent;
import com.galrinix.app.R;
import com.galrinix.app.adapter.RingHomeMessageListAdapter;
import com.galrinix.app.entity.RingLakeGameHomeCarouselBean;
import com.galrinix.app.entity.RingLakeGameHomeMessagesBean;
import com.galrinix.app.mvp.contract.RingLakeGameHomeContract;
import com.galrinix.app.mvp.presenter.RingLakeGameHomePresenter;
import com.galrinix.app.mvp.ui.activity.RingLakeGameAgentWebViewActivity;
import com.galrinix.app.mvp.ui.activity.RingLakeGameInformationActivity;
import com.galrinix.app.mvp.ui.activity.RingLakeGamePersonalActtivity;
import com.galrinix.app.mvp.ui.main.HomeFragment;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.galrinix.app.utils.ToastUtil;
import com.stx.core.base.BaseMvpFragment;
import com.zhy.autolayout.utils.AutoUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RingLakeGameHomeFragment extends BaseMvpFragment<RingLakeGameHomePresenter> implements RingLakeGameHomeContract.getView ,BaseQuickAdapter.OnItemClickListener{

    @Bind(R.id.ring_home_location_img)
    ImageView ringHomeLocationImg;
    @Bind(R.id.ring_lake_home_banner)
    BGABanner banner; //轮播图控件
    /**
     * Created in initView and used by lazyLoad. Load-more requests go through the base class's
     * mPresenter instead.
     */
    private RingLakeGameHomePresenter presenter;
    /**
     * This backing list is handed to the adapter, and onItemClick indexes into it, so it has to
     * match what the adapter shows.
     */
    private ArrayList<RingLakeGameHomeMessagesBean.DataBean> messageBeanList;
    private ArrayList<String> list;
    private RingHomeMessageListAdapter adapter;
    @Bind(R.id.ring_home_listview)
    RecyclerView recyclerView;
    @Bind(R.id.ring_lake_home_location_bbtext)
    BubbleTextView ringLakeHomeLocationBbtext;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.ring_lake_game_home_more_text)
    TextView ringLakeGameHomeMoreText;
    public AMapLocationClient mLocationClient = null; //声明AMapLocationClient类对象
    public AMapLocationClientOption mLocationOption = null; //声明AMapLocationClientOption对象
    private Bundle bundle;
    private ArrayList<String> imgesUrl;
    /**
     * Holds "refresh" or "load". The pull handler sets it before a request, and the success and
     * failure callbacks read it when the answer arrives.
     */
    private String flushFlag="refresh";
    /**
     * The 1-based page number: refresh resets it to 1, load-more adds one before requesting, and a
     * failed load takes it back.
     */
    private int page=1;
    @Bind(R.id.main_home_scrollview)
    ScrollView mainHomeScrollview;
    @Bind(R.id.ring_home_personnel_information_layout)
    LinearLayout ringHomePersonnelInformationLayout;
    @Bind(R.id.ring_home_stage_sign_layout)
    LinearLayout ringHomeStageSignLayout;
    @Bind(R.id.ring_home_hotel_information_layout)
    LinearLayout ringHomeHotelInformationLayout;
    @Bind(R.id.ring_home_meal_ticket_information_layout)
    LinearLayout ringHomeMealTicketInformationLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    public static RingLakeGameHomeFragment newInstance() {
        return new RingLakeGameHomeFragment();
    }

    @Override
    protected RingLakeGameHomePresenter onLoadPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_ring_lake_game_home;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        presenter = new RingLakeGameHomePresenter();
        // equals is called on location_str, so it must be non-null. Any non-empty value is shown
        // as-is and skips the location request.
        if (!HomeFragment.location_str.equals("")) {
            ringLakeHomeLocationBbtext.setText(HomeFragment.location_str);
        } else {
            if (SharedPreferencesUtils.getBoolean("permission", false)) {
                initLocationOption();
            } else {
                ringLakeHomeLocationBbtext.setVisibility(View.GONE);
            }
        }
        // The adapter is created only once, so rebuilding the view keeps the existing adapter and
        // its list, and wires them to the new RecyclerView.
        if (adapter==null){
            messageBeanList = new ArrayList<>();
            adapter=new RingHomeMessageListAdapter(getActivity());
            adapter.setOnItemClickListener(this);
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        }
        // The list never scrolls itself; with vertical scrolling off, the enclosing ScrollView
        // moves the whole page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // With resistance 1.7, a 170 px finger drag moves the header 100 px. A refresh needs a
        // pull of 1.2 times the header height, and setPullToRefresh(false) fires it on release
        // rather than on reaching that height.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);

        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example: with page at 2, this requests page 3. If the request fails, Failed sees
                // "load" and puts page back to 2, so the next pull asks for page 3 again.
                flushFlag="load";
                page++;
                mPresenter.getRingMessageList(page);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                flushFlag="refresh";
                page=1;
                // A refresh restores BOTH because an earlier response may have switched the frame
                // to REFRESH only, which disables load-more.
                mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
                lazyLoad();
            }
        });
        mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
        //首先加载三秒地址定位的提示文字
        countDownTimer.start();
    }

    @Override
    protected void lazyLoad() {
       // On refresh page is already 1, so both the carousel and the first message page are
       // requested again.
       presenter.getRingCarouselUrl();
       presenter.getRingMessageList(page);

    }

    @Override
    public void getRingCarouseSuccess(final RingLakeGameHomeCarouselBean bean)  {
        // One URL is collected per carousel entry, in the same order, so a banner position is also
        // an index into bean.getData().
        imgesUrl = new ArrayList<>();
        for (int i = 0; i <  bean.getData().size(); i++) {
            imgesUrl.add(bean.getData().get(i).getTitleImg());
        }
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                Glide.with(getActivity()).load(model).into(itemView);
            }
        });
        banner.setData(imgesUrl, null);
        banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                 // The clicked position indexes the captured bean to build the same extras that
                 // onItemClick passes. contId is turned into a string by concatenating it with "".
                 RingLakeGameHomeCarouselBean.DataBean data = bean.getData().get(position);
                Bundle bundle=new Bundle();
                bundle.putString("contId", data.getContId() + "");
                bundle.putString("type", data.getType());
                bundle.putString("title", data.getTitle());
                bundle.putString("titleImg",data.getTitleImg() );
                bundle.putString("url", data.getUrl());
                startActivity(RingLakeGameAgentWebViewActivity.class, bundle);
            }
        });
    }

    @Override
    public void getRingMessageListSucess( final RingLakeGameHomeMessagesBean data) {
        // getTotal is compared with page numbers, so it acts as a page count. A total of 1 turns
        // load-more off from the first response.
        if (data.getTotal()==1){
            mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
        }
        // A refresh replaces the contents, so the adapter gets a fresh list with only page 1.
        if (flushFlag.equals("refresh")){
            messageBeanList.clear();
            messageBeanList = new ArrayList<>();
            messageBeanList.addAll(data.getData());
            adapter.setNewData(messageBeanList);
        }else {
            // Example: with total 3, a load of page 3 passes (3 < 3 is false) and is appended. The
            // next pull asks for page 4, and 3 < 4 shows the no-more-data toast and switches to
            // REFRESH only. page stays at 4 until a refresh resets it.
            if (data.getTotal()<page){
                ToastUtil.showToast("没有更多数据了！");
                mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
            }else {
                // An empty page leaves the list and adapter untouched.
                if (data.getData().size()>0){
                    messageBeanList.addAll(data.getData());
                    adapter.setNewData(messageBeanList);
                }
            }
        }
        // This closes the header or footer on every success path; Failed does the same for errors.
        mPtrFrame.refreshComplete();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields are filled from the root the base class inflated, and AutoUtils then
        // scales that root's dimensions.
        ButterKnife.bind(this,rootView);
        AutoUtils.auto( rootView );
        return rootView;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each newly created view starts with the outer ScrollView at the top.
        mainHomeScrollview.smoothScrollTo(0, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bubble's timer would touch the unbound view; a new view starts it again.
        countDownTimer.cancel();
        ButterKnife.unbind(this);
    }
    /**
     * 定位默认设置
     */
    private void initLocationOption() {
        // The client is built with the application context rather than the activity.
        // mLocationListener receives its results.
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        AMapLocationClientOption option = new AMapLocationClientOption();
        /**
         * 定位场景
         */
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        // Asks for one fix, taking the latest result; the address is included, the HTTP timeout is
        // 20000 ms (20 s), and the location cache is off.
        mLocationOption.setOnceLocation(true); //可选，设置是否单次定位。
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setHttpTimeOut(20000);
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 定位回调函数
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Error code 0 means success: the address is shown and the bubble hidden if the
            // address is empty, then the client is stopped. On any other code the error is only
            // logged and the bubble keeps its current text.
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    ringLakeHomeLocationBbtext.setText(location.getAddress());
                    if (location.getAddress().equals("")) {
                        ringLakeHomeLocationBbtext.setVisibility(View.GONE);
                    }
                    //单次定位的话得需要关闭关闭定位
                    mLocationClient.disableBackgroundLocation(true);
                    mLocationClient.stopLocation();
                } else {
                    //定位失败的话则弹出错误日志
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, matching the register in onCreate.
        EventBus.getDefault().unregister(this);
        // mLocationClient stays null when no location was ever requested, for example without the
        // permission preference.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }
    /**
     * 请求权限返回的消息(用来接受EventBus的框架)
     */
    @SuppressLint("ResourceType")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void registerPermissionEvent(RegisterPermissionEvent event){
        // Runs on the main thread. The preference is checked again, and each accepted event builds
        // a new client through initLocationOption.
        if (SharedPreferencesUtils.getBoolean("permission", false)) {
            initLocationOption();
        }
    }

    //定位地址的提示文字显示三秒后隐藏
    private CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            ringLakeHomeLocationBbtext.setVisibility(View.VISIBLE);
        }
        @Override
        public void onFinish() {
            ringLakeHomeLocationBbtext.setVisibility(View.GONE);
        }
    };

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position comes from the adapter and indexes messageBeanList, which is the list last
        // passed to setNewData.
        Bundle bundle=new Bundle();
        bundle.putString("contId", messageBeanList.get(position).getContId() + "");
        bundle.putString("type", messageBeanList.get(position).getType());
        bundle.putString("title", messageBeanList.get(position).getTitle());
        bundle.putString("titleImg", messageBeanList.get(position).getTitleImg());
        bundle.putString("url", messageBeanList.get(position).getUrl());
        startActivity(RingLakeGameAgentWebViewActivity.class, bundle);
    }
    @Override
    public void Failed(String msg) {
        ToastUtil.showToast(msg);
        // Only a load-more failure rolls page back. A failed refresh leaves page at 1, so the next
        // refresh asks for the same page.
        if (flushFlag.equals("load")) {
            page--;
        }
        mPtrFrame.refreshComplete();
    }
    @OnClick({R.id.ring_home_location_img, R.id.ring_home_personnel_information_layout, R.id.ring_home_stage_sign_layout, R.id.ring_home_hotel_information_layout, R.id.ring_home_meal_ticket_information_layout,R.id.ring_lake_game_home_more_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ring_home_location_img:
                // The timer restarts only when the bubble is hidden, so taps during the 3 s window
                // do not extend it.
                if (ringLakeHomeLocationBbtext.getVisibility() == View.GONE) {
                    countDownTimer.start();
                }
                break;
            case R.id.ring_home_personnel_information_layout://人员信息入口
                startActivity(RingLakeGamePersonalActtivity.class);
                break;
            case R.id.ring_home_stage_sign_layout://分段签到
                ToastUtil.showToast("敬请期待！");
                break;
            case R.id.ring_home_hotel_information_layout://住宿信息
                ToastUtil.showToast("敬请期待！");
                break;
            case R.id.ring_home_meal_ticket_information_layout://餐票信息
                ToastUtil.showToast("敬请期待！");
                break;
            case R.id.ring_lake_game_home_more_text://大赛更多点击
                startActivity(RingLakeGameInformationActivity.class);
                break;
        }
    }
}
