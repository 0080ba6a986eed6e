package com.galrinix.app.mvp.ui.main;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.galrinix.app.AppTestCase;
import com.galrinix.app.Event.RegisterPermissionEvent;
import com.galrinix.app.R;
import com.galrinix.app.entity.LoginBean;
import com.galrinix.app.mvp.ui.activity.SearchVenuesActivity;
import com.galrinix.app.mvp.ui.activity.VenuesServiceDetailActivity;
import com.galrinix.app.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map tab hosted on its own, as MainActivity's pager would show it. The position comes from
 * the location stand-in's setting "amap.location"; the permission flag is set and the event
 * posted as MainActivity does once the user grants the permissions.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class MapFragmentTest extends AppTestCase {

    /** At the provincial stadium (venue 2001), the nearest of data.json's venues. */
    private static final double LAT = 36.6234;
    private static final double LNG = 101.7789;

    private ActivityController<FragmentActivity> controller;
    private FragmentActivity host;
    private MapFragment fragment;

    /** Also runs what is posted: ButterKnife's click debounce re-arms in a posted task. */
    @After
    public void closeMap() {
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("amap.location");
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void nearbyVenuesOnTheMapOpenTheirDetails() {
        showNearbyMap();
        assertEquals(LAT + "", SharedPreferencesUtils.getString("latitude", ""));

        tapMarker("省体育馆");
        host.findViewById(R.id.map_custom_marker_detail_text).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(VenuesServiceDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2001", intent.getStringExtra("conId"));
        final VenuesServiceDetailActivity detail = Robolectric.buildActivity(VenuesServiceDetailActivity.class, intent).setup().get();
        waitFor(() -> "0971-8000001".equals(text(detail, R.id.venues_service_detail_mobile_text)));
        assertEquals("省体育馆", text(detail, R.id.venues_service_detail_title_text));
    }

    @Test
    public void walkRideAndDriveRoutesToAVenue() {
        showNearbyMap();
        Marker venue = tapMarker("市游泳馆");
        host.findViewById(R.id.map_custom_marker_route_text).performClick();
        waitFor(() -> polylines().size() > 0);
        assertRouteTo(venue.getPosition());
        assertEquals(View.VISIBLE, host.findViewById(R.id.routemap_header).getVisibility());

        host.findViewById(R.id.route_ride_layout).performClick();
        waitFor(() -> polylines().size() > 0);
        assertRouteTo(venue.getPosition());
        assertEquals(host.getResources().getColor(R.color.TextColorBlue), ((TextView) host.findViewById(R.id.route_ride_text)).getCurrentTextColor());

        host.findViewById(R.id.route_diver_layout).performClick();
        waitFor(() -> polylines().size() > 0);
        assertRouteTo(venue.getPosition());

        // A tap on the map leaves the route; the next fix brings the nearby venues back.
        host.findViewById(R.id.map).performClick();
        assertEquals(View.GONE, host.findViewById(R.id.routemap_header).getVisibility());
        waitFor(() -> fragment.aMap.getMapScreenMarkers().size() == 5);
        assertTrue(polylines().isEmpty());
    }

    @Test
    public void searchedVenueAloneOnTheMapThenBackToNearby() {
        showNearbyMap();
        Intent result = searchAndPick("滑冰");
        List<Marker> markers = fragment.aMap.getMapScreenMarkers();
        assertEquals(1, markers.size());
        assertEquals("滑冰馆", markers.get(0).getTitle());
        assertTrue(markers.get(0).isInfoWindowShown());
        assertEquals(Double.parseDouble(result.getStringExtra("latitude")), fragment.aMap.getCameraPosition().target.latitude, 1e-9);
        TextView cancel = host.findViewById(R.id.titlebar_text_right);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertEquals("取消", cancel.getText().toString());

        // A route to it, then a tap on the map, shows the searched venue alone again.
        host.findViewById(R.id.map_custom_marker_route_text).performClick();
        waitFor(() -> polylines().size() > 0);
        host.findViewById(R.id.map).performClick();
        assertEquals("滑冰馆", fragment.aMap.getMapScreenMarkers().get(0).getTitle());
        assertEquals(1, fragment.aMap.getMapScreenMarkers().size());

        cancel.performClick();
        waitFor(() -> fragment.aMap.getMapScreenMarkers().size() == 5);
        assertEquals(View.VISIBLE, host.findViewById(R.id.titlebar_right_img).getVisibility());
    }

    @Test
    public void mapChecks() {
        // Logged in without the permission flag: a login brings no venues but a reminder.
        loginNewUser();
        showMap();
        EventBus.getDefault().post(new LoginBean());
        assertEquals("请打开权限！", ShadowToast.getTextOfLatestToast());

        // No fix yet: a searched venue can be shown, but a route to it waits for the position.
        SharedPreferencesUtils.saveBoolean("permission", true);
        searchAndPick("攀岩");
        host.findViewById(R.id.map_custom_marker_route_text).performClick();
        assertEquals("定位中，稍后再试...", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(polylines().isEmpty());
    }

    @Test
    public void searchChecks() {
        loginNewUser();
        SearchVenuesActivity search = Robolectric.buildActivity(SearchVenuesActivity.class,
                new Intent().putExtra("type", "8")).setup().get();
        EditText edit = search.findViewById(R.id.search_edittext);
        ListView list = search.findViewById(R.id.listView);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());

        // A one-page search turns paging off; the next search turns it back on.
        edit.setText("游泳");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getCount() == 1);

        // Every venue is "open to the public": 11 hits, pages of 5.
        edit.setText("开放");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getCount() == 5);
        // A failed pull closes its footer and gives its page back: the next pull brings page 2.
        withExpiredLogin("token", () -> pullUp(search.findViewById(R.id.ptr_frame)));
        pullUp(search.findViewById(R.id.ptr_frame));
        waitFor(() -> list.getAdapter().getCount() == 10);

        // A new search after a load-more starts over: no hits, no rows left over.
        int toasts = ShadowToast.shownToastCount();
        edit.setText("无此场馆");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    // ---- helpers ----

    private void showMap() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = controller.get();
        fragment = MapFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    /** Logged in, at the stadium, permissions granted: the five nearest venues are on the map. */
    private void showNearbyMap() {
        loginNewUser();
        System.setProperty("amap.location", LAT + "," + LNG);
        showMap();
        SharedPreferencesUtils.saveBoolean("permission", true);
        EventBus.getDefault().post(new RegisterPermissionEvent(true));
        waitFor(() -> fragment.aMap.getMapScreenMarkers().size() == 5);
    }

    /** Taps the marker with this title; its info window opens. */
    private Marker tapMarker(String title) {
        ArrayList<View> found = new ArrayList<>();
        host.findViewById(R.id.map).findViewsWithText(found, title, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        found.get(0).performClick();
        Marker marker = (Marker) found.get(0).getTag();
        assertTrue(marker.isInfoWindowShown());
        assertEquals(title, ((TextView) host.findViewById(R.id.map_custom_marker_title_text)).getText().toString());
        return marker;
    }

    /** Opens the search from the title bar, searches, picks the first row and returns to the map. */
    private Intent searchAndPick(String keyword) {
        host.findViewById(R.id.titlebar_right_img).performClick();
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals("8", request.intent.getStringExtra("type"));
        SearchVenuesActivity search = Robolectric.buildActivity(SearchVenuesActivity.class, request.intent).setup().get();
        EditText edit = search.findViewById(R.id.search_edittext);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = search.findViewById(R.id.listView);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();
        shadowOf(host).receiveResult(request.intent, shadowOf(search).getResultCode(), result);
        return result;
    }

    /** The route on the map runs from the fix to the venue, with the camera fitted to it. */
    private void assertRouteTo(LatLng venue) {
        List<LatLng> points = new ArrayList<>();
        for (Polyline line : polylines()) {
            points.addAll(line.getPoints());
        }
        assertEquals(LAT, points.get(0).latitude, 1e-9);
        assertEquals(LNG, points.get(0).longitude, 1e-9);
        assertEquals(venue.latitude, points.get(points.size() - 1).latitude, 1e-9);
        assertEquals(venue.longitude, points.get(points.size() - 1).longitude, 1e-9);
        assertEquals((LAT + venue.latitude) / 2, fragment.aMap.getCameraPosition().target.latitude, 1e-3);
        assertNotEquals(18f, fragment.aMap.getCameraPosition().zoom, 0.01f);
        assertTrue(fragment.aMap.getMapScreenMarkers().isEmpty());
    }

    @SuppressWarnings("unchecked")
    private List<Polyline> polylines() {
        try {
            Field field = AMap.class.getDeclaredField("polylines");
            field.setAccessible(true);
            return (List<Polyline>) field.get(fragment.aMap);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A finger pulling the list up from its bottom. */
    public static void pullUp(View frame) {
        idleNetwork();
        long t = SystemClock.uptimeMillis();
        int[] ys = {900, 850, 300, 300};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 16, actions[i], 100, ys[i], 0);
            frame.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
