/*
 * Drives the app's home screen: a banner carousel, two recommendation images, a paged news list
 * inside a pull-to-refresh frame, shortcut tiles and a one-shot location lookup. lazyLoad asks the
 * presenter for four sections, and its success and failure callbacks fill the views and close the
 * refresh animation. A pull-down resets page to 1 and reloads everything, while a pull-up raises
 * page and fetches only the news list; flushFlag tells the list callback whether to replace or
 * append. Location starts only when the stored permission flag is true, and most tiles require
 * login.
 */
package com.galrinix.app.mvp.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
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
import com.galrinix.app.Event.RegisterPermissionEvent;
import com.galrinix.app.MainActivity;
import com.galrinix.app.R;
import com.galrinix.app.adapter.HomeMessageListAdapter;
import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.entity.HomeCarouseBean;
import com.galrinix.app.entity.HomeMessageBean;
import com.galrinix.app.entity.HomeRecommendBean;
import com.galrinix.app.mvp.contract.HomeInfoContract;
import com.galrinix.app.mvp.presenter.HomeInfoPresenter;
import com.galrinix.app.mvp.ui.activity.AgentWebViewActivity;
import com.galrinix.app.mvp.ui.activity.EventActivity;
import com.galrinix.app.mvp.ui.activity.EventDetailsActivity;
import com.galrinix.app.mvp.ui.activity.InformationActivity;
import com.galrinix.app.mvp.ui.activity.LoginActivity;
import com.galrinix.app.mvp.ui.activity.RingLakeGameLoginActivity;
import com.galrinix.app.mvp.ui.activity.RingLakeGameMainActivity;
import com.galrinix.app.mvp.ui.activity.SearchActivity;
import com.galrinix.app.mvp.ui.activity.SocialBodyInstructorActivity;
import com.galrinix.app.mvp.ui.activity.SocialOrganizationActivity;
import com.galrinix.app.mvp.ui.activity.VenuesServiceDetailActivity;
import com.galrinix.app.mvp.ui.activity.VenuesServiceFragmentActivity;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.galrinix.app.utils.ToastUtil;
import com.galrinix.app.utils.UserDataUtils;
import com.stx.core.base.BaseMvpFragment;
import com.zhy.autolayout.utils.AutoUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页页面
 */
public class HomeFragment extends BaseMvpFragment<HomeInfoPresenter> implements HomeInfoContract
        .getHomeInfoView, BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.banner)
    BGABanner banner;//轮播图
    @Bind(R.id.home_map_img)
    ImageView homeMapImg;//轮播图上的地图图标
    @Bind(R.id.home_layout_information)
    LinearLayout homeLayoutInformation;//资讯
    @Bind(R.id.home_layout_venues_service)
    LinearLayout homeLayoutVenuesService;//场馆服务
    @Bind(R.id.home_layout_event_activity)
    LinearLayout homeLayoutEventActivity;//赛事活动
    @Bind(R.id.home_layout_scientific_fitness)
    LinearLayout homeLayoutScientificFitness;//科学健身
    @Bind(R.id.home_layout_social_organization)
    LinearLayout homeLayoutSocialOrganization;//社会组织
    @Bind(R.id.home_ring_lake_game_img)
    ImageView homeRingLakeGameImg;//环湖赛活动
    @Bind(R.id.home_layout_recommend1)
    ImageView homeLayoutRecommend1;//活动推荐1
    @Bind(R.id.home_layout_recommend2)
    ImageView homeLayoutRecommend2;//活动推荐2
    @Bind(R.id.home_more_text)
    TextView homeMoreText;//更多
    @Bind(R.id.titlebar_title)
    TextView titlebarTitle;
    @Bind(R.id.titlebar_right_img)
    ImageView titlebarRightImg;
    @Bind(R.id.main_home_scrollview)
    ScrollView mainHomeScrollview;
    @Bind(R.id.main_home_listview)
    RecyclerView recyclerView;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.main_home_location_text)
    TextView mainHomeLocationText;//定位地址，高德地图接口
    private ArrayList<String> list, imgesUrl;
    /**
     * Holds every news item loaded so far and is what onItemClick indexes, so its order must match
     * what the adapter shows. A refresh replaces it and a load-more appends to it.
     */
    private ArrayList<HomeMessageBean.DataBean> messageBeanList;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Static, so the last resolved address outlives this fragment and can be read without an
     * instance. It stays empty until a location fix succeeds.
     */
    public static String location_str = "";
    private HomeMessageListAdapter adapter;
    /**
     * Either "refresh" or "load". The pull handler sets it just before a request, and
     * getHomeMessageListSucess reads it to choose between replacing and appending the list.
     */
    private String flushFlag = "refresh";
    /**
     * The message page last asked for: 1 on a refresh, one more on each pull-up.
     */
    private int page =1;

    /**
     * Registering here and unregistering in onDestroy keeps the subscription for the whole
     * fragment lifetime, including times when its view is destroyed, so a permission event can
     * arrive while no views are bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_main_home;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        titlebarTitle.setText("青海智慧体育");
        titlebarRightImg.setVisibility(View.VISIBLE);
        titlebarRightImg.setImageResource(R.drawable.titlebar_search);
        // Each view setup starts with an empty list, while an adapter kept from an earlier view
        // may still show the old items until the next response calls setNewData.
        messageBeanList=new ArrayList<>();
        //初始化定位
        if (SharedPreferencesUtils.getBoolean("permission", false)) {
            // If the stored flag is false at this point, location can still start later through
            // registerPermissionEvent.
            initLocationOption();
        }
        // The adapter survives view recreation, so it is built only once; each new RecyclerView
        // gets its own layout manager and the same adapter.
        if(adapter==null){
            adapter = new HomeMessageListAdapter(getActivity());
            adapter.setOnItemClickListener(this);
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        }
        // Vertical scrolling is turned off so the list does not scroll on its own inside the
        // ScrollView; the outer page scrolls instead.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // With resistance 1.7 the header moves slower than the finger, and a pull must pass 1.2
        // times the header height to count. setPullToRefresh(false) makes the refresh start on
        // release rather than as soon as that distance is reached.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        // 可以上拉下拉刷新
        mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
        // The header stays shown during a refresh until refreshComplete is called from the
        // news-list success callback or from getHomeInfoFailed.
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // page is raised before the request, for example from 1 to 2, and
                // getHomeMessageListSucess compares that value with the total page count.
                flushFlag ="load";
                page++;
                mPresenter.getHomeMessageList(page);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                flushFlag ="refresh";
                // Resetting page and going back to BOTH undoes the REFRESH-only mode set when the
                // last page was reached, so pull-up works again after a pull-down.
                page = 1;
                mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
                // Reloads all four sections, not only the news list.
                lazyLoad();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Four separate requests, each answered through its own callback. Only the news-list
        // success callback and getHomeInfoFailed close the pull animation.
        mPresenter.getHomeCarouselUrl();
        mPresenter.getHomeRecommend();
        // Uses the current page, which is 1 on the first load and after every pull-down.
        mPresenter.getHomeMessageList(page);
        mPresenter.getRingLakeGameStatus();//环青海状态
    }

    /**
     * 首页轮播图数据获取
     *
     * @param bean
     */
    @Override
    public void getHomeCarouseSuccess(final HomeCarouseBean bean) {
        // URLs are collected in server order, so banner position i matches bean.getData().get(i)
        // in the click delegate below.
        imgesUrl = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            imgesUrl.add(bean.getData().get(i).getTitleImg());
        }
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                Glide.with(getActivity()).load(model).into(itemView);
            }
        });
        // The second argument is null, so no tip text is shown under the images.
        banner.setData(imgesUrl, null);
        banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, final int position) {
                // The click reads from the bean captured by this callback; a later carousel
                // response installs a new delegate with its own data.
                HomeCarouseBean.DataBean data = bean.getData().get(position);
                String type = data.getType();
                Bundle bundle = new Bundle();
                // Types "1", "2" and "3" open a web page carrying the item's six fields. Any other
                // type is treated as a venue and needs login. A null type throws at equals.
                if (type.equals("1") || type.equals("2") || type.equals("3")) {
                    bundle.putString("contId", data.getContId() + "");
                    bundle.putString("type", data.getType());
                    bundle.putString("title", data.getTitle());
                    bundle.putString("content", data.getContent());
                    bundle.putString("titleImg", data.getTitleImg());
                    bundle.putString("url", data.getUrl());
                    startActivity(AgentWebViewActivity.class, bundle);
                } else {
                    if (UserDataUtils.getLogin()) {
                        // The venue screen receives the id under "conId", unlike "contId" in the
                        // web branch, along with canPhone set to false.
                        bundle.putString("conId", data.getContId() + "");
                        bundle.putBoolean("canPhone", false);
                        startActivity(VenuesServiceDetailActivity.class, bundle);
                    } else {
                        ToastUtil.showToast("请先登录！");
                        startActivity(LoginActivity.class);
                    }
                }

            }
        });
    }

    /**
     * 首页推荐位置
     *
     * @param bean
     */
    @Override
    public void getHomeRecommendSuccess(final HomeRecommendBean bean) {
        // With one recommendation only the first slot is filled; the second one toasts as if empty.
        if (bean.getData().size() > 0) {
            // Glide.with(this) ties the load to the fragment's lifecycle, so pending loads stop
            // when the fragment is destroyed.
            Glide.with(this).load(bean.getData().get(0).getTitleImg()).into(homeLayoutRecommend1);
            if (bean.getData().size() > 1) {
                Glide.with(this).load(bean.getData().get(1).getTitleImg()).into(homeLayoutRecommend2);
            }
            // Listeners are replaced on every response and read the captured bean at click time.
            // Both slots require login and open EventDetailsActivity with the item's id and type.
            homeLayoutRecommend1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeRecommendBean.DataBean data = bean.getData().get(0);
                    String type = data.getType();
                    Bundle bundle = new Bundle();
                    if (UserDataUtils.getLogin()) {
                        bundle.putString("conId", data.getContId() + "");
                        bundle.putString("type", type);
                        startActivity(EventDetailsActivity.class, bundle);
                    } else {
                        ToastUtil.showToast("请先登录！");
                        startActivity(LoginActivity.class);
                    }

                }
            });
            homeLayoutRecommend2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This listener is installed whenever there is at least one item; with exactly
                    // one item, index 1 would be out of range, so this check returns first.
                    if (bean.getData().size() < 2) {
                        ToastUtil.showToast("暂无热门赛事");
                        return;
                    }
                    HomeRecommendBean.DataBean data = bean.getData().get(1);
                    String type = data.getType();
                    Bundle bundle = new Bundle();
                    if (UserDataUtils.getLogin()) {
                        bundle.putString("conId", data.getContId() + "");
                        bundle.putString("type", type);
                        startActivity(EventDetailsActivity.class, bundle);
                    } else {
                        ToastUtil.showToast("请先登录！");
                        startActivity(LoginActivity.class);
                    }
                }
            });
        } else {
            // An empty response still installs listeners, replacing any left by an earlier
            // non-empty response, so a tap on either slot explains that there is nothing to show.
            homeLayoutRecommend1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.showToast("暂无热门赛事");
                }
            });
            homeLayoutRecommend2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.showToast("暂无热门赛事");
                }
            });
        }

    }

    @Override
    public void getHomeMessageListSucess(HomeMessageBean bean) {
        // A total of one page turns pull-up off right away, whatever flushFlag says.
        if(bean.getTotalPageSize()==1){
            mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
        }
        if(flushFlag.equals("refresh")){
            messageBeanList.clear();
            messageBeanList=new ArrayList<>();
            messageBeanList.addAll(bean.getData());
            adapter.setNewData(messageBeanList);
        }else {
            // Past the last page: say so and switch load-more off.
            if(bean.getTotalPageSize()<page){
                ToastUtil.showToast("没有更多数据了！");
                mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
            }else {
                // Example with totalPageSize 3: pull-ups for pages 2 and 3 append their items, and
                // the pull for page 4 finds 3 < 4, shows the toast and switches to REFRESH only.
                // An empty page within range changes nothing.
                if(bean.getData().size()>0){
                    messageBeanList.addAll(bean.getData());
                    adapter.setNewData(messageBeanList);
                }
            }
        }
        // Reached on every branch, so the header or footer closes whether the list was replaced,
        // appended to or left unchanged.
        mPtrFrame.refreshComplete();
    }

    @Override
    public void getRingLakeGameStatusSucess(GeneralBean bean) {
        // Any success response makes the ring-lake image visible without reading the bean's
        // content, and nothing here hides the image again.
        homeRingLakeGameImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void getHomeInfoFailed(String msg) {
        // Also closes the pull animation, so a failed request does not leave the header open.
        ToastUtil.showToast(msg);
        mPtrFrame.refreshComplete();
    }

    @Override
    protected HomeInfoPresenter onLoadPresenter() {
        return new HomeInfoPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view. The fields are bound to it here, and AutoUtils.auto
        // then adjusts the view tree's dimensions for the screen.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        AutoUtils.auto(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Puts the outer ScrollView back at the top each time a view is created.
        mainHomeScrollview.smoothScrollTo(0, 0);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This becomes stale.
        ButterKnife.unbind(this);
    }

    /**
     * Creates a new client on each call, attaches mLocationListener and starts a single
     * high-accuracy lookup that returns an address, times out after 20000 ms and does not use the
     * cache. The listener stops the client after the first successful fix.
     */
    private void initLocationOption() {
        //初始化client
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置单次定位
        mLocationOption.setOnceLocation(true);
        // Asks for the most accurate of the recent fixes instead of the first fix that arrives.
        mLocationOption.setOnceLocationLatest(true);
//设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
//设置定位请求超时时间
        mLocationOption.setHttpTimeOut(20000);
//关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The client is null if location never started, for example when the permission flag was
        // never set.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ResourceType")
    public void registerPermissionEvent(RegisterPermissionEvent event) {
        // Rechecks the stored flag instead of relying on the event alone, so location starts only
        // if the permission was recorded.
        if (SharedPreferencesUtils.getBoolean("permission", false)) {
            initLocationOption();
        }
    }

    /**
     * 声明定位回调监听器
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // In the AMap API, error code 0 means success. Any other code is logged with its
                // code and error text, and the displayed address is left unchanged.
                if (aMapLocation.getErrorCode() == 0) {
//可在其中解析amapLocation获取相应内容。
                    // Without a view (destroyed, not yet rebuilt) only location_str takes the address.
                    if (mainHomeLocationText != null) {
                        mainHomeLocationText.setText(aMapLocation.getAddress());
                    }
                    location_str = aMapLocation.getAddress();
                    // Stopping after the first good fix makes this a one-shot lookup. The call
                    // goes through the mLocationClient field, so it acts on the most recently
                    // created client.
                    mLocationClient.disableBackgroundLocation(true);
                    mLocationClient.stopLocation();
                } else {
//定位失败时，可以通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not the request code 1023, so any child activity that
        // returns 10259 leads on to the ring-lake main screen.
        if (resultCode == 10259) {
            startActivity(RingLakeGameMainActivity.class);
        }
    }

    @OnClick({R.id.home_layout_information, R.id.home_layout_venues_service, R.id.home_layout_event_activity, R.id.home_layout_scientific_fitness, R.id.home_layout_social_organization,
            R.id.home_ring_lake_game_img, R.id.titlebar_right_img, R.id.home_map_img,R.id.home_more_text})
    public void onViewClicked(View view) {
        // Login state is read once per click. The information tile and the More text open without
        // login, and the map icon sends a MAP_ACTION broadcast. The ring-lake image checks its own
        // separate login state.
        boolean isLogin = UserDataUtils.getLogin();
        switch (view.getId()) {
            case R.id.home_layout_information:
                //跳转资讯中心
                startActivity(InformationActivity.class);
                break;
            case R.id.home_layout_venues_service:
                //跳转场馆服务
                if (isLogin) {
                    startActivity(VenuesServiceFragmentActivity.class);
                } else {
                    ToastUtil.showToast("请先登陆!");
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.home_layout_event_activity:
                //跳转赛事活动
                if (isLogin) {
                    startActivity(EventActivity.class);
                } else {
                    ToastUtil.showToast("请先登陆!");
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.home_layout_scientific_fitness:
                //跳转科学健身
                if (isLogin) {
                    startActivity(SocialBodyInstructorActivity.class);
                } else {
                    ToastUtil.showToast("请先登陆!");
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.home_layout_social_organization:
                // 跳转社会组织
                if (isLogin) {
                    startActivity(SocialOrganizationActivity.class);
                } else {
                    ToastUtil.showToast("请先登陆!");
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.home_ring_lake_game_img:
                // 跳转环湖赛
                if (!UserDataUtils.getRingLogin()) {
                    Intent intent_ring_login = new Intent();
                    intent_ring_login.setClass(getActivity(), RingLakeGameLoginActivity.class);
                    startActivityForResult(intent_ring_login, 1023);
                } else {
                    startActivity(RingLakeGameMainActivity.class);
                }
                break;
            case R.id.titlebar_right_img:
                if (isLogin) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "");
                    startActivity(SearchActivity.class, bundle);
                } else {
                    ToastUtil.showToast("请先登陆!");
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.home_map_img:
                //跳转到地图页面
                getActivity().sendBroadcast(new Intent(MainActivity.MAP_ACTION));
                break;
            case R.id.home_more_text://跳转资讯中心
                startActivity(InformationActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes messageBeanList, the same list last passed to setNewData. The same six
        // fields as the carousel's web branch are sent to AgentWebViewActivity.
        bundle.putString("contId", messageBeanList.get(position).getContId()+"");
        bundle.putString("type", messageBeanList.get(position).getType());
        bundle.putString("title", messageBeanList.get(position).getTitle());
        bundle.putString("content", messageBeanList.get(position).getContent());
        bundle.putString("titleImg", messageBeanList.get(position).getTitleImg());
        bundle.putString("url", messageBeanList.get(position).getUrl());
        startActivity(AgentWebViewActivity.class, bundle);
    }
}
