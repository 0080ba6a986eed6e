/*
 * Shows events as markers on an AMap map around the user's location and lets the user switch
 * between two event categories with a pair of tab labels. Location fixes drive the data: the first
 * fix centres the camera and fetches, later fixes refetch only after a move of more than 300
 * metres from the last fetch point, and login events and tab clicks fetch too, all only while the
 * stored permission flag is set. Each success replaces every marker and the parallel list, and a
 * marker's snippet holds its list index so its info window can find its event.
 */
package com.galrinix.app.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.galrinix.app.Event.RegisterPermissionEvent;
import com.galrinix.app.R;
import com.galrinix.app.entity.EventMapBean;
import com.galrinix.app.entity.LoginBean;
import com.galrinix.app.mvp.contract.EventMapContract;
import com.galrinix.app.mvp.presenter.EventMapInfoPresenter;
import com.galrinix.app.mvp.ui.activity.EventDetailsActivity;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.galrinix.app.utils.ToastUtil;
import com.galrinix.app.utils.UserDataUtils;
import com.stx.core.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventMapFragment extends BaseMvpFragment<EventMapInfoPresenter> implements EventMapContract.getEventMapInfoView,
        AMap.OnMyLocationChangeListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter {

    @Bind(R.id.map)
    TextureMapView mMapView;
    @Bind(R.id.events_surrounding_text)
    TextView eventsSurroundingText;
    @Bind(R.id.event_peripheral_activities_text)
    TextView eventPeripheralActivitiesText;
    private ProgressDialog progDialog = null;//搜索时进度条
    /**
     * Coordinates of the latest fix, written on every fix.
     */
    private double myLocatonLatitude;
    private double myLocationLongitude;
    private EventMapInfoPresenter presenter;
    /**
     * Events shown on the map, in marker order; a marker's snippet is its index here, so this list
     * and the markers must always be replaced together.
     */
    private List<EventMapBean.DataBean> list;
    /**
     * Position of the last fetch, or of the first fix; later fixes measure their distance from
     * here.
     */
    private double oldLatitude;
    private double oldLongitude;
    /**
     * True until the first location fix has centred the camera.
     */
    boolean isFirstLoc = true;
    AMap aMap;
    /**
     * Category sent with every fetch; the tab clicks switch it between "9" and "10", and location
     * and login fetches reuse whichever was chosen last.
     */
    private String type = "9";
    MyLocationStyle myLocationStyle;
    private boolean isLocationStyle = false;
    private boolean isClick = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_event_map;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events can arrive while no view
        // exists; the handlers and getEventMapInfoSuccess guard for that.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // onLoadPresenter returns this same field, so it is the presenter every fetch below goes
        // through.
        presenter = new EventMapInfoPresenter();
        list = new ArrayList<>();

        // The map is set up here only when the permission flag is already stored; otherwise
        // registerPermissionEvent sets it up when the flag arrives.
        if (SharedPreferencesUtils.getBoolean("permission", false)) {
              /*高德地图*/
            initMap();
        }
    }

    @Override
    public void getEventMapInfoSuccess(EventMapBean bean) {
        // aMap is null before permission and after onDestroyView, so a response arriving then is
        // dropped instead of drawing on a map that is gone; null data leaves the current markers
        // in place.
        if (aMap != null) {
            if (bean.getData() != null) {
                // Clearing the map and the list together keeps marker snippets and list indexes
                // aligned.
                aMap.clear();
                list.clear();
                list.addAll(bean.getData());
                ArrayList<MarkerOptions> markerList = new ArrayList<>();
                for (int i = 0; i < bean.getData().size(); i++) {
                    LatLng latLng = new LatLng(Double.valueOf(bean.getData().get(i).getLatitude()), Double.valueOf(bean.getData().get(i).getLongitude()));
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(latLng);
                    // The snippet carries the index i as text; for example the third event gets
                    // "2", which render turns back into list.get(2).
                    markerOption.title(bean.getData().get(i).getTitle()).snippet("" + i);
                    markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.location_marker)));
                    //设置信息窗口偏移
                    markerOption.setInfoWindowOffset(0, -30);
                    markerOption.setFlat(false);

                    markerList.add(markerOption);
                }
                // Passing false leaves the camera where the first fix placed it rather than moving
                // it to fit the markers.
                aMap.addMarkers(markerList, false);
                // The location style is applied again after the clear above.
                aMap.setMyLocationStyle(myLocationStyle);
            }
        }
    }

    @Override
    public void getEventMapInfoFailed(String msg) {

    }

    /**
     * Takes the map from the view once per view, turns on the location dot with its style, and
     * registers this fragment for location changes, marker clicks, info-window clicks and
     * info-window views.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.interval(0L);
        /*显示定位图层并开始定位*/
        aMap.setMyLocationEnabled(true);
        /*设置定位模式*/
        myLocationStyle.myLocationType(5);
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        // From here every fix calls onMyLocationChange, which drives all location-based fetching.
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMarkerClickListener(this);
        /*信息窗口点击事件*/
        aMap.setOnInfoWindowClickListener(this);
        /*自定义View*/
        aMap.setInfoWindowAdapter(this);

    }

    @Override
    protected EventMapInfoPresenter onLoadPresenter() {
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map view goes with the fragment's view; a new view gets a new map, set up and
        // centred again by initMap and its first fix.
        mMapView.onDestroy();
        aMap = null;
        isFirstLoc = true;
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.events_surrounding_text, R.id.event_peripheral_activities_text})
    public void onViewClicked(View view) {
        // Each label selects its category: it stores type, fetches, turns itself blue and disables
        // itself so the active tab can't be tapped again, and re-enables the other; without the
        // permission flag only a toast is shown and nothing changes.
        switch (view.getId()) {
            case R.id.events_surrounding_text:
                if (SharedPreferencesUtils.getBoolean("permission", false)) {
                    type = "9";
                    presenter.getEventMapInfo(type);
                    eventsSurroundingText.setTextColor(getActivity().getResources().getColor(R.color.TextColorBlue));
                    eventsSurroundingText.setEnabled(false);
                    eventsSurroundingText.setClickable(false);
                    eventPeripheralActivitiesText.setTextColor(getActivity().getResources().getColor(R.color.TextColorLightkGray));
                    eventPeripheralActivitiesText.setEnabled(true);
                    eventPeripheralActivitiesText.setClickable(true);
                } else {
                    ToastUtil.showToast("请打开权限");
                }
                break;
            case R.id.event_peripheral_activities_text:
                if (SharedPreferencesUtils.getBoolean("permission", false)) {
                    type = "10";
                    presenter.getEventMapInfo(type);
                    eventsSurroundingText.setTextColor(getActivity().getResources().getColor(R.color.TextColorLightkGray));
                    eventsSurroundingText.setEnabled(true);
                    eventsSurroundingText.setClickable(true);
                    eventPeripheralActivitiesText.setTextColor(getActivity().getResources().getColor(R.color.TextColorBlue));
                    eventPeripheralActivitiesText.setEnabled(false);
                    eventPeripheralActivitiesText.setClickable(false);
                } else {
                    ToastUtil.showToast("请打开权限");
                }
                break;
        }
    }


    @Override
    public void onMyLocationChange(Location location) {

        myLocatonLatitude = location.getLatitude();
        myLocationLongitude = location.getLongitude();
        // Fetching needs a logged-in user; without login the first fix still centres the camera
        // below, and a later LoginBean event does the fetch.
        if (UserDataUtils.getLogin()) {
            // The first fix has no earlier position to compare with, so it fetches at once.
            if (isFirstLoc) {
            if(SharedPreferencesUtils.getBoolean("permission", false)){
                    presenter.getEventMapInfo(type);
                }
            } else {
                /*计算两点位置*/
                float distance = AMapUtils.calculateLineDistance(new LatLng(oldLatitude, oldLongitude), new LatLng(myLocatonLatitude, myLocationLongitude));
                if (distance > 300) {
                    if (SharedPreferencesUtils.getBoolean("permission", false)) {
                        presenter.getEventMapInfo(type);
                        // The fetch point moves only when a fetch happens, so several small moves
                        // add up until the user is more than 300 metres from it.
                        oldLatitude = location.getLatitude();
                        oldLongitude = location.getLongitude();
                    }
                }
            }
        }
        // Runs after the fetch check so the first fix still takes the first-fix branch there.
        if (isFirstLoc) {
            isFirstLoc = false;
            /*设置以某点为中心点 视图显示大小*/
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(18f));
            // Seeds the fetch point even when nothing was fetched, so later fixes are measured
            // from here.
            oldLatitude = location.getLatitude();
            oldLongitude = location.getLongitude();
        }
        if (isLocationStyle) {
            aMap.setMyLocationStyle(myLocationStyle);
        }

    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Opening the info window here and returning false lets AMap also run its default marker
        // handling.
        marker.showInfoWindow();
        return false;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Both adapter methods inflate the same layout and fill it through render, so either path
        // shows the same window.
        View infoWindow = getLayoutInflater().inflate(R.layout.map_custom_event_marker, null);
        render(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View infoContent = getLayoutInflater().inflate(R.layout.map_custom_event_marker, null);
        render(marker, infoContent);
        return infoContent;
    }

    /**
     * Reads the marker's snippet as an index into list, so it relies on getEventMapInfoSuccess
     * having filled list in marker order; an index outside the list makes get throw.
     */
    public void render(Marker marker, View view) {
        final int position = Integer.valueOf(marker.getSnippet());
        TextView title = view.findViewById(R.id.map_custom_event_marker_title_text);
        ImageView img = view.findViewById(R.id.map_custom_event_marker_img);
        ImageView close = view.findViewById(R.id.map_custom_event_marker_close_img);
        TextView detail = view.findViewById(R.id.map_custom_event_marker_content_text);
        // Glide.with(this) ties the image load to the fragment's lifecycle.
        Glide.with(this).load(list.get(position).getTitleImg()).into(img);
        title.setText(list.get(position).getTitle());
        detail.setText(list.get(position).getContent());
        // Tapping the window hides it and opens EventDetailsActivity with the event's id and
        // collect flag as strings; position is captured, so the lookup happens at tap time against
        // whatever list holds then.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                marker.hideInfoWindow();
                Bundle bundle = new Bundle();
                bundle.putString("conId", "" + list.get(position).getContId());
                bundle.putString("isCollect", "" + list.get(position).getIsCollect());
                startActivity(EventDetailsActivity.class, bundle);
            }
        });
        // The close icon only hides the window, without opening anything.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                marker.hideInfoWindow();

            }
        });
    }


    /**
     * 显示进度条
     */
    private void showProgressDialog() {
        // One dialog is created lazily and reused; each call resets its style, message and
        // cancelability before showing it.
        if (progDialog == null)
            progDialog = new ProgressDialog(getActivity());
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在搜索");
        progDialog.show();
    }

    /**
     * 隐藏进度条
     */
    private void dissmissProgressDialog() {
        // Does nothing if no dialog was ever created.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    @OnClick({R.id.events_surrounding_text, R.id.event_peripheral_activities_text})
    public void onClick(View v) {


        switch (v.getId()) {

        }
    }

    /*地图生命周期管理*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before mMapView.onCreate, because binding is what fills mMapView; the
        // map view then gets the saved state for its own restore.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        mMapView.onCreate(savedInstanceState);
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // mMapView is null between onDestroyView's unbind and the next view, so each forwarded
        // lifecycle call checks it.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, ending event delivery only when the fragment
        // itself is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ResourceType")
    public void loginEvent(LoginBean bean) {
        // A login while this fragment exists refetches the current category, under the same login
        // and permission rules as the location fetches.
        if (UserDataUtils.getLogin()) {
            if (SharedPreferencesUtils.getBoolean("permission", false)) {
                presenter.getEventMapInfo(type);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ResourceType")
    public void registerPermissionEvent(RegisterPermissionEvent event) {
        if (SharedPreferencesUtils.getBoolean("permission", false)) {
            // Checking for null stops the map from being set up twice when the permission event
            // arrives after onInitView has already done it; without a view, onInitView does it.
            if (aMap == null && mMapView != null) {
                initMap();
            }
        }


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the bundle so the map view can restore itself when onCreateView passes it to
        // mMapView.onCreate.
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The map view is hidden and shown along with the fragment.
        if (hidden) {
            mMapView.setVisibility(View.GONE);
        } else {
            mMapView.setVisibility(View.VISIBLE);
        }
    }
}
