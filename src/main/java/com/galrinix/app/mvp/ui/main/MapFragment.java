/*
 * Shows sports venues as markers on an AMap map around the user's position and plans walking,
 * riding or driving routes to a chosen venue. Location fixes from the map trigger
 * presenter.getMapInfo() requests, whose results arrive in getMapInfoSuccess and are kept in list;
 * each marker's snippet holds its index into that list, which render uses to fill the custom info
 * window. The info window's route link sets the start and end points and calls searchRouteResult,
 * whose asynchronous answers come back in the route callbacks that replace the markers with a
 * route overlay. The flags isFirstLoc, isCancle, isRoute and isSearch, shared between these
 * callbacks, decide when venues are refetched and what a map tap restores, and the map view works
 * only after onCreateView has bound it and forwarded onCreate.
 */
package com.galrinix.app.mvp.ui.main;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.galrinix.app.Event.RegisterPermissionEvent;
import com.galrinix.app.R;
import com.galrinix.app.adapter.BusResultListAdapter;
import com.galrinix.app.entity.LoginBean;
import com.galrinix.app.entity.VenuesServiceListInfoBean;
import com.galrinix.app.mvp.contract.MapInfoContract;
import com.galrinix.app.mvp.presenter.MapInfoPresenter;
import com.galrinix.app.mvp.ui.activity.SearchVenuesActivity;
import com.galrinix.app.mvp.ui.activity.VenuesServiceDetailActivity;
import com.galrinix.app.overlay.DrivingRouteOverlay;
import com.galrinix.app.overlay.RideRouteOverlay;
import com.galrinix.app.overlay.WalkRouteOverlay;
import com.galrinix.app.utils.AMapUtil;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.galrinix.app.utils.ToastUtil;
import com.galrinix.app.utils.UserDataUtils;
import com.stx.core.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for location changes, marker and info-window clicks, info-window
 * rendering, route search results and map taps; initMap and initRoute register it for each.
 */
public class MapFragment extends BaseMvpFragment<MapInfoPresenter> implements MapInfoContract.getMapInfoView,
        AMap.OnMyLocationChangeListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, RouteSearch.OnRouteSearchListener, AMap.OnMapClickListener {
    @Bind(R.id.titlebar_title)
    TextView titlebarTitle;
    @Bind(R.id.titlebar_right_img)
    ImageView titlebarRightImg;
    @Bind(R.id.map)
    TextureMapView mMapView;
    @Bind(R.id.titlebar_text_right)
    TextView titlebarTextRight;
    @Bind(R.id.routemap_header)
    RelativeLayout mHeadLayout;
    @Bind(R.id.route_walk_img)
    ImageView routeWalkImg;
    @Bind(R.id.route_walk_layout)
    LinearLayout routeWalkLayout;
    @Bind(R.id.route_walk_text)
    TextView routeWalkText;
    @Bind(R.id.route_ride_img)
    ImageView routeRideImg;
    @Bind(R.id.route_ride_layout)
    LinearLayout routeRideLayout;
    @Bind(R.id.route_ride_text)
    TextView routeRideText;
    @Bind(R.id.route_diver_img)
    ImageView routeDiverImg;
    @Bind(R.id.route_diver_layout)
    LinearLayout routeDiverLayout;
    @Bind(R.id.route_diver_text)
    TextView routeDiverText;


    MyLocationStyle myLocationStyle;
    private MapInfoPresenter presenter;
    /**
     * Venues currently shown; a marker's snippet is its position in this list, so the list and the
     * map's markers are always rebuilt together, as getMapInfoSuccess and onActivityResult both
     * do.
     */
    private List<VenuesServiceListInfoBean.DataBean> list;
    /**
     * Latest location fix, written on every onMyLocationChange and used as the route start point.
     */
    private double myLocatonLatitude;
    private double myLocationLongitude;
    /**
     * Position at which venues were last fetched by distance; a new fetch happens once the current
     * fix is more than 300 metres from it.
     */
    private double oldLatitude;
    private double oldLongitude;
    AMap aMap;
    LocationSource.OnLocationChangedListener mListener;
    /**
     * True until the first location fix has been handled; while it is true there is no valid start
     * point, and the first fix both fetches venues and centres the camera.
     */
    boolean isFirstLoc = true;
    private Double lastX = 0.0;
    private float mCurrentX;

    private static final int accuracyCircleFillColor = 0xAAFFFF88;    //精度圈填充色
    private static final int accuracyCircleStrokeColor = 0xAA00FF00;  //精度圈线条色

    private String mCurrentCityName;

    @Bind(R.id.routemap_choose)
    LinearLayout routemapChoose;

    /**
     * Route kinds dispatched on in searchRouteResult and chosen by the three mode buttons in
     * onClick.
     */
    private final int ROUTE_TYPE_WALK = 3;
    private final int ROUTE_TYPE_RIDE = 4;
    private final int ROUTE_TYPE_DIVER = 5;

    LatLonPoint mStartPoint;//起点
    LatLonPoint mEndPoint;//终点

    /**
     * Created on first use by showProgressDialog and reused for every search; each route callback
     * dismisses it.
     */
    private ProgressDialog progDialog = null;// 搜索时进度条

    private RouteSearch mRouteSearch;
    private DriveRouteResult mDriveRouteResult;
    private BusRouteResult mBusRouteResult;
    private WalkRouteResult mWalkRouteResult;
    private RideRouteResult mRideRouteResult;
    @Bind(R.id.bus_result_list)
    ListView busResultList;
    @Bind(R.id.bus_result)
    LinearLayout busResult;
    private Marker lastRenderedMarker = null;
    /**
     * Set when the user leaves search or route mode, so that the next location fix refetches
     * venues regardless of distance moved; onMyLocationChange clears it after fetching.
     */
    private boolean isCancle = false;

    /**
     * True after the info window's route link was used; a map tap only leaves the route view while
     * this is set.
     */
    private boolean isRoute = false;

    public MapFragment() {

    }

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the subscription covers the fragment's whole
        // lifetime rather than only its view's.
        EventBus.getDefault().register(this);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_main_map;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        titlebarTitle.setText("运动地图");
        titlebarRightImg.setVisibility(View.VISIBLE);
        titlebarRightImg.setImageResource(R.drawable.titlebar_search);
        titlebarTextRight.setVisibility(View.GONE);
        // The cancel text is prepared but hidden; onActivityResult shows it in place of the search
        // icon when a search result is displayed.
        titlebarTextRight.setText("取消");
        list = new ArrayList<>();
        // onLoadPresenter returns this instance and onMyLocationChange calls it, so it is created
        // before initMap starts location updates.
        presenter = new MapInfoPresenter();
        initMap();
        initRoute();
    }

    @Override
    public void getMapInfoSuccess(VenuesServiceListInfoBean bean) {
        // Results that arrive with no map are ignored. Otherwise the map and list are both cleared
        // and refilled, keeping snippets aligned with list indices: the third venue gets snippet
        // "2" and render later reads list.get(2).
        if (aMap != null) {
            aMap.clear();
            list.clear();
            list.addAll(bean.getData());
            ArrayList<MarkerOptions> markerList = new ArrayList<MarkerOptions>();
            LatLng latLng;
            for (int i = 0; i < bean.getData().size(); i++) {
                // Coordinates arrive as strings and are parsed with Double.valueOf, which throws
                // NumberFormatException for text that is not a number.
                latLng = new LatLng(Double.valueOf(bean.getData().get(i).getLatitude()), Double.valueOf(bean.getData().get(i).getLongitude()));
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(latLng);
                markerOption.title(bean.getData().get(i).getTitle()).snippet("" + i);
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.location_marker)));
                markerOption.setInfoWindowOffset(0, -30);
                markerOption.setFlat(false);
                markerList.add(markerOption);
            }
            // Passing false keeps the camera where it is instead of moving it to fit the new
            // markers.
            aMap.addMarkers(markerList, false);
            // The location style is applied again after clear() above removed everything drawn on
            // the map, so that the user's location display comes back.
            aMap.setMyLocationStyle(myLocationStyle);

        }
    }

    @Override
    public void getMapInfoFailed(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    protected MapInfoPresenter onLoadPresenter() {
        // Returns the instance created in onInitView, or null if asked before that runs.
        return presenter;
    }

    private void initMap() {
        // Keeps any map already obtained; the style and listener registrations below still run on
        // every call.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        myLocationStyle = new MyLocationStyle();
        // Location updates are requested every 30000 ms, that is every 30 seconds, and each one
        // reaches onMyLocationChange.
        myLocationStyle.interval(30000);
        aMap.setMyLocationEnabled(true);
        myLocationStyle.myLocationType(5);
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        // The fragment handles all these callbacks itself; as info window adapter it makes
        // getInfoWindow and render supply the marker popup.
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);


    }

    private void initRoute() {
        // Route answers are delivered to this fragment's onWalkRouteSearched, onRideRouteSearched,
        // onDriveRouteSearched and onBusRouteSearched callbacks.
        mRouteSearch = new RouteSearch(getActivity());
        mRouteSearch.setRouteSearchListener(this);
    }

    /**
     * Starts an asynchronous route query from start to end; results arrive later in the walk, ride
     * or drive callback matching routeType, and mode is passed straight into the query. A null
     * start point, which render produces before the first fix, stops here with a message and no
     * dialog.
     */
    public void searchRouteResult(LatLonPoint mStartPoint, LatLonPoint mEndPoint, int routeType, int mode) {
        if (mStartPoint == null) {
            ToastUtil
                    .showToast("定位中，稍后再试...");
            return;
        }
        if (mEndPoint == null) {
            ToastUtil.showToast("终点未设置");
        }
        // The dialog shown here is closed by whichever route callback answers.
        showProgressDialog();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);

        if (routeType == ROUTE_TYPE_WALK) {// 步行路径规划
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(
                    fromAndTo, mode);
            mRouteSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
        } else if (routeType == ROUTE_TYPE_RIDE) {// 骑行路径规划
            RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(
                    fromAndTo, mode);
            mRouteSearch.calculateRideRouteAsyn(query);// 异步路径规划骑行模式查询
        } else if (routeType == ROUTE_TYPE_DIVER) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                    fromAndTo, mode, null, null, null);// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ResourceType")
    public void loginEvent(LoginBean bean) {
        // Venues are fetched after login only when the flag stored under "permission" is set;
        // otherwise the user is asked to grant permissions.
        if (UserDataUtils.getLogin()) {
            if (SharedPreferencesUtils.getBoolean("permission", false)) {
                presenter.getMapInfo();
            } else {
                ToastUtil.showToast("请打开权限！");
            }

        }
    }

    /**
     * 用户注册权限以后初始化地图
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ResourceType")
    public void registerPermissionEvent(RegisterPermissionEvent event) {
        if (SharedPreferencesUtils.getBoolean("permission", false)) {
            // The map is set up only once; if onInitView already created it, this event changes
            // nothing.
            if (aMap == null) {
                initMap();
                initRoute();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The TextureMapView needs the fragment's resume, pause and save-state calls forwarded to
        // it; together with onCreate in onCreateView and onDestroy in onDestroyView these make up
        // its lifecycle.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before mMapView.onCreate, because mMapView is only assigned by the
        // binder; the root view itself comes from the base class.
        ButterKnife.bind(this, rootView);
        // 创建地图控件
        mMapView.onCreate(savedInstanceState);
        return rootView;
    }


    /**
     * 定位变化回调
     */
    @Override
    public void onMyLocationChange(Location location) {
        // Every fix updates the current position and stores it as strings under "latitude" and
        // "longitude" in shared preferences, whether or not the user is logged in.
        myLocatonLatitude = location.getLatitude();
        myLocationLongitude = location.getLongitude();
        SharedPreferencesUtils.saveString("latitude", location.getLatitude() + "");
        SharedPreferencesUtils.saveString("longitude", location.getLongitude() + "");
        //请求网络数据
        if (UserDataUtils.getLogin()) {
            // For a logged-in user three cases decide whether venues are refetched: the first fix
            // fetches, the first fix after a cancel (isCancle) fetches once, and otherwise a fetch
            // happens only after moving more than 300 metres. The first two cases also require the
            // permission flag; the distance case does not check it.
            if (isFirstLoc) {
                if (SharedPreferencesUtils.getBoolean("permission", false)) {
                    presenter.getMapInfo();
                }
            } else if (isCancle) {
                if (SharedPreferencesUtils.getBoolean("permission", false)) {
                    presenter.getMapInfo();
                    // isCancle is cleared only when the fetch actually ran, so without the
                    // permission flag every later fix goes through this branch again.
                    isCancle = false;
                }
            } else {
                // The reference point moves only when a fetch happens, so small steps add up:
                // fixes 200 m and then 350 m from the reference cause no fetch and then one fetch,
                // after which the 350 m fix becomes the new reference.
                if (AMapUtils.calculateLineDistance(new LatLng(oldLatitude, oldLongitude), new LatLng(myLocatonLatitude, myLocationLongitude)) > 300) {
                    presenter.getMapInfo();
                    oldLatitude = location.getLatitude();
                    oldLongitude = location.getLongitude();
                }
            }
        }
        // This block runs after the fetch checks above, which rely on isFirstLoc still being true
        // for the first fix; it then centres the camera at zoom 18 and records the first reference
        // point for the 300 m test.
        if (isFirstLoc) {
            isFirstLoc = false;
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
            oldLatitude = location.getLatitude();
            oldLongitude = location.getLongitude();
        }

    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        //显示InfoWindow
        marker.showInfoWindow();
        // Returning false leaves the event unconsumed, so the map's own marker-click handling also
        // runs after the info window is shown.
        return false;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Both adapter callbacks inflate the same custom layout and fill it through render, so the
        // popup looks the same whichever one the map uses.
        View infoWindow = getLayoutInflater().inflate(R.layout.map_custom_marker, null);
        render(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View infoContent = getLayoutInflater().inflate(R.layout.map_custom_marker, null);
        render(marker, infoContent);
        return infoContent;
    }


    public void render(final Marker marker, View view) {
        // The snippet is parsed as an index into list, as set by getMapInfoSuccess,
        // onActivityResult or onMapClick; a snippet that is not a number, or an index past the end
        // of list, throws here.
        final int position = Integer.valueOf(marker.getSnippet());
        TextView title = view.findViewById(R.id.map_custom_marker_title_text);
        ImageView img = view.findViewById(R.id.map_custom_marker_img);
        ImageView close = view.findViewById(R.id.map_custom_marker_close_img);
        TextView detail = view.findViewById(R.id.map_custom_marker_detail_text);
        TextView route = view.findViewById(R.id.map_custom_marker_route_text);
        // Glide loads the venue image asynchronously into the popup's image view.
        Glide.with(this).load(list.get(position).getTitleImg()).into(img);
        title.setText(list.get(position).getTitle());
        route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks route mode so a later map tap can leave it, and highlights the walk button
                // because a walking route is what gets requested below.
                isRoute = true;
                routeWalkImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.route_walk_selected));
                routeWalkText.setTextColor(getActivity().getResources().getColor(R.color.TextColorBlue));
                // Routes always start from the latest fix. Before any fix arrives there is none.
                mStartPoint = isFirstLoc ? null : new LatLonPoint(myLocatonLatitude, myLocationLongitude);
                // The destination is the tapped marker's own position.
                mEndPoint = new LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude);
                searchRouteResult(mStartPoint, mEndPoint, ROUTE_TYPE_WALK, 0);
            }
        });
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                marker.hideInfoWindow();
                Bundle bundle = new Bundle();
                // The detail screen receives the venue id and its collect flag as strings, built
                // by concatenating with an empty string.
                bundle.putString("conId", list.get(position).getContId() + "");
                bundle.putString("isCollect", list.get(position).getIsCollect() + "");
                startActivity(VenuesServiceDetailActivity.class, bundle);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                marker.hideInfoWindow();
            }
        });
        lastRenderedMarker = marker;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
        // Bus results are not drawn on the map; on success they are handed to a
        // BusResultListAdapter for busResultList.
        aMap.setMyLocationEnabled(false);
        mHeadLayout.setVisibility(View.VISIBLE);
        dissmissProgressDialog();
        aMap.clear();// 清理地图上的所有覆盖物
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mBusRouteResult = result;
                    BusResultListAdapter mBusResultListAdapter = new BusResultListAdapter(
                            mContext, mBusRouteResult);
                    busResultList.setAdapter(mBusResultListAdapter);

                } else if (result != null && result.getPaths() == null) {
                    ToastUtil.showToast(getActivity().getResources().getString(R.string.no_result));
                }
            } else {
                ToastUtil.showToast(getActivity().getResources().getString(R.string.no_result));
            }
        } else {
            // Any code other than success is shown to the user as its raw number.
            ToastUtil.showToast(String.valueOf(errorCode));
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Each drawing route callback follows the same order: turn off the location display, show
        // the mode header, close the progress dialog and clear all markers, then draw only the
        // first returned path.
        aMap.setMyLocationEnabled(false);
        mHeadLayout.setVisibility(View.VISIBLE);
        dissmissProgressDialog();
        aMap.clear();// 清理地图上的所有覆盖物
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    if (drivePath == null) {
                        return;
                    }
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            mContext, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    // Removing before adding clears anything this overlay may already have drawn,
                    // and zoomToSpan then fits the camera to the whole route.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur) + "(" + AMapUtil.getFriendlyLength(dis) + ")";
                    int taxiCost = (int) mDriveRouteResult.getTaxiCost();


                } else if (result != null && result.getPaths() == null) {
                    ToastUtil.showToast(getActivity().getResources().getString(R.string.no_result));
                }

            } else {
                ToastUtil.showToast(getActivity().getResources().getString(R.string.no_result));
            }
        } else {
            ToastUtil.showToast(String.valueOf(errorCode));
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        // Walking takes the same steps as driving, drawing the first path with a WalkRouteOverlay.
        aMap.setMyLocationEnabled(false);
        mHeadLayout.setVisibility(View.VISIBLE);
        dissmissProgressDialog();
        aMap.clear();// 清理地图上的所有覆盖物
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mWalkRouteResult = result;
                    final WalkPath walkPath = mWalkRouteResult.getPaths()
                            .get(0);
                    if (walkPath != null) {
                        WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
                                getActivity(), aMap, walkPath,
                                mWalkRouteResult.getStartPos(),
                                mWalkRouteResult.getTargetPos());
                        walkRouteOverlay.removeFromMap();
                        walkRouteOverlay.addToMap();
                        walkRouteOverlay.zoomToSpan();
                        int dis = (int) walkPath.getDistance();
                        int dur = (int) walkPath.getDuration();
                        String des = AMapUtil.getFriendlyTime(dur) + "("
                                + AMapUtil.getFriendlyLength(dis) + ")";
                    }

                } else if (result != null && result.getPaths() == null) {
                    ToastUtil.showToast(getActivity().getResources().getString(R.string.no_result));
                }
            } else {
                ToastUtil.showToast(getActivity().getResources().getString(R.string.no_result));
            }
        } else {
            ToastUtil.showToast(String.valueOf(errorCode));
        }
    }

    /**
     * 骑行路径规划回调
     *
     * @param result
     * @param errorCode
     */
    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
        // Here the dialog is closed before the map is touched; otherwise the ride callback matches
        // the walking one, using a RideRouteOverlay.
        dissmissProgressDialog();
        aMap.setMyLocationEnabled(false);
        mHeadLayout.setVisibility(View.VISIBLE);
        aMap.clear();// 清理地图上的所有覆盖物
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mRideRouteResult = result;
                    final RidePath ridePath = mRideRouteResult.getPaths()
                            .get(0);
                    if (ridePath != null) {
                        RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(
                                getActivity(), aMap, ridePath,
                                mRideRouteResult.getStartPos(),
                                mRideRouteResult.getTargetPos());
                        rideRouteOverlay.removeFromMap();
                        rideRouteOverlay.addToMap();
                        rideRouteOverlay.zoomToSpan();
                        int dis = (int) ridePath.getDistance();
                        int dur = (int) ridePath.getDuration();
                        String des = AMapUtil.getFriendlyTime(dur) + "("
                                + AMapUtil.getFriendlyLength(dis) + ")";
                    }
                } else if (result != null && result.getPaths() == null) {
                    ToastUtil.showToast(getActivity().getResources().getString(R.string.no_result));
                }

            } else {
                ToastUtil.showToast(getActivity().getResources().getString(R.string.no_result));
            }
        } else {
            ToastUtil.showToast(String.valueOf(errorCode));
        }
    }


    /**
     * 显示进度框
     */
    private void showProgressDialog() {
        // The dialog is created once and reused; because it is cancelable, the user can dismiss it
        // with back while the query is still running.
        if (progDialog == null)
            progDialog = new ProgressDialog(getActivity());
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在搜索");
        progDialog.show();
    }

    /**
     * 隐藏进度框
     */
    private void dissmissProgressDialog() {
        // Does nothing if no search has shown the dialog yet.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the map view's onCreate in onCreateView; unbinding clears mMapView.
        mMapView.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.titlebar_right_img, R.id.titlebar_text_right, R.id.route_walk_layout, R.id.route_ride_layout, R.id.route_diver_layout})
    public void onClick(View v) {
        // For titlebar_right_img the binder also calls onViewClicked, after this method returns.
        switch (v.getId()) {
            case R.id.titlebar_right_img:
                Bundle bundle = new Bundle();
                bundle.putString("type", "8");
                // The search screen's answer is handled in onActivityResult, which checks result
                // code 10001 rather than this request code 11.
                startActivityForResult(SearchVenuesActivity.class, bundle, 11);
                break;
            case R.id.titlebar_text_right:
                // Leaves search mode: the search icon returns, the map is cleared, and isCancle
                // makes the next location fix refetch nearby venues; turning the location display
                // back on restores the normal map.
                isSearch = false;
                titlebarRightImg.setVisibility(View.VISIBLE);
                titlebarTextRight.setVisibility(View.GONE);
                aMap.clear();
                isCancle = true;
                aMap.setMyLocationEnabled(true);
                mHeadLayout.setVisibility(View.GONE);
                isSearch = false;
                break;
            case R.id.route_walk_layout:
                // Each mode button clears the map, highlights its own icon and text while dimming
                // the other two, and repeats the search with the stored start and end points using
                // its route kind.
                aMap.clear();
                routeWalkImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.route_walk_selected));
                routeWalkText.setTextColor(getActivity().getResources().getColor(R.color.TextColorBlue));
                routeRideImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.route_bike_normal));
                routeRideText.setTextColor(getActivity().getResources().getColor(R.color.TextColorLightkGray));
                routeDiverImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.route_diver_normal));
                routeDiverText.setTextColor(getActivity().getResources().getColor(R.color.TextColorLightkGray));
                searchRouteResult(mStartPoint, mEndPoint, ROUTE_TYPE_WALK, 0);
                break;
            case R.id.route_ride_layout:
                aMap.clear();
                routeRideImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.route_bike_selected));
                routeRideText.setTextColor(getActivity().getResources().getColor(R.color.TextColorBlue));
                routeWalkImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.route_walk_normal));
                routeWalkText.setTextColor(getActivity().getResources().getColor(R.color.TextColorLightkGray));
                routeDiverImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.route_diver_normal));
                routeDiverText.setTextColor(getActivity().getResources().getColor(R.color.TextColorLightkGray));
                searchRouteResult(mStartPoint, mEndPoint, ROUTE_TYPE_RIDE, 0);
                break;
            case R.id.route_diver_layout:
                aMap.clear();
                routeWalkImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.route_walk_normal));
                routeWalkText.setTextColor(getActivity().getResources().getColor(R.color.TextColorLightkGray));
                routeRideImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.route_bike_normal));
                routeRideText.setTextColor(getActivity().getResources().getColor(R.color.TextColorLightkGray));
                routeDiverImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.route_diver_selected));
                routeDiverText.setTextColor(getActivity().getResources().getColor(R.color.TextColorBlue));
                searchRouteResult(mStartPoint, mEndPoint, ROUTE_TYPE_DIVER, 0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10001 is handled; the intent must then carry conId, title, titleImg,
        // latitude and longitude as strings, since the coordinates and id are parsed with
        // Double.valueOf and Integer.valueOf.
        if (resultCode == 10001) {
            isSearch = true;
            titlebarRightImg.setVisibility(View.GONE);
            titlebarTextRight.setVisibility(View.VISIBLE);
            String contId = data.getStringExtra("conId");
            String title = data.getStringExtra("title");
            String titleImg = data.getStringExtra("titleImg");
            double latitude = Double.valueOf(data.getStringExtra("latitude"));
            double longitude = Double.valueOf(data.getStringExtra("longitude"));
            // The list is replaced by the single found venue, so the marker added below uses
            // snippet "0" and render reads list.get(0).
            list.clear();
            VenuesServiceListInfoBean.DataBean bean = new VenuesServiceListInfoBean.DataBean();
            bean.setContId(Integer.valueOf(contId));
            bean.setTitle(title);
            bean.setTitleImg(titleImg);
            bean.setLatitude(latitude + "");
            bean.setLongitude(longitude + "");
            list.add(bean);
            // The location display stays off while a search result is shown; the cancel text in
            // onClick turns it back on.
            aMap.setMyLocationEnabled(false);
            aMap.clear();
            LatLng latLng = new LatLng(latitude, longitude);
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(latLng);
            markerOption.title(title).snippet("0");
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.location_marker)));
            markerOption.setFlat(false);
            markerOption.setInfoWindowOffset(0, -30);
            Marker marker = aMap.addMarker(markerOption);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
            marker.showInfoWindow();
        }
    }

    @OnClick(R.id.titlebar_right_img)
    public void onViewClicked() {
    }

    /**
     * True while a venue from the search screen is displayed; set in onActivityResult and cleared
     * by the cancel text.
     */
    private boolean isSearch = false;

    @Override
    public void onMapClick(LatLng latLng) {
        // Map taps matter only while a route is shown. Outside search mode the tap returns to the
        // normal venue map and sets isCancle so the next fix refetches; in search mode it redraws
        // the single found venue from list.get(0) and reopens its popup.
        if (isRoute) {
            if (!isSearch) {
                aMap.clear();
                isCancle = true;
                aMap.setMyLocationEnabled(true);
                mHeadLayout.setVisibility(View.GONE);
                isRoute = false;
            } else {
                mHeadLayout.setVisibility(View.GONE);
                aMap.setMyLocationEnabled(false);
                aMap.clear();
                LatLng latLng1 = new LatLng(Double.valueOf(list.get(0).getLatitude()), Double.valueOf(list.get(0).getLongitude()));
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(latLng1);
                markerOption.title(list.get(0).getTitle()).snippet("0");
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.location_marker)));
                markerOption.setFlat(false);
                markerOption.setInfoWindowOffset(0, -30);
                Marker marker = aMap.addMarker(markerOption);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng1));
                aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
                marker.showInfoWindow();
            }

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The map view's visibility follows the fragment's hidden state.
        if (hidden) {
            mMapView.setVisibility(View.GONE);
        } else {
            mMapView.setVisibility(View.VISIBLE);
        }
    }
}
