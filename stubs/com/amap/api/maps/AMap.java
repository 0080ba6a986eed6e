/*
 * Stand-in for the AMap 3D map SDK's AMap (com.amap.api.maps), whose real renderer is native code.
 * This one keeps the map's state (camera, markers, polylines, the open info window, the
 * my-location layer) and calls the app's listeners; TextureMapView shows it as plain views.
 * Taps work as on the real map: a marker is a child view of the map view (its content description
 * is the marker's title) and clicking it runs OnMarkerClickListener; clicking the map view itself
 * runs OnMapClickListener with the tapped point (the centre for a click without a touch); clicking
 * an open info window whose view has no click listener of its own runs OnInfoWindowClickListener.
 * The my-location layer takes its fixes from AMapLocationClient (system property
 * "amap.location" = "lat,lng[,address]"); without one no fix is reported.
 */
package com.amap.api.maps;

import android.graphics.PointF;
import android.location.Location;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MapOverlayHost;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMarkerClickListener {
        /** Returns true when the click is handled; false lets the map open the info window. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        /** The whole window; null asks for getInfoContents inside the default frame. */
        View getInfoWindow(Marker marker);

        /** The window's contents; null shows the marker's title and snippet. */
        View getInfoContents(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private final TextureMapView view;
    final List<Marker> markers = new ArrayList<Marker>();
    final List<Polyline> polylines = new ArrayList<Polyline>();
    // The camera starts over Beijing at city zoom, as the real map does.
    LatLng target = new LatLng(39.90923, 116.397428);
    float zoom = 10f;
    Marker infoWindowMarker;

    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMapClickListener mapClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;

    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    boolean myLocationShown = true;
    Location myLocation;
    private AMapLocationClient locationClient;
    private boolean paused;
    private boolean destroyed;

    private final MapOverlayHost host = new MapOverlayHost() {
        @Override
        public void overlayChanged() {
            view.overlaysChanged();
        }

        @Override
        public void removeOverlay(Object overlay) {
            if (markers.remove(overlay) || polylines.remove(overlay)) {
                view.overlaysChanged();
            }
        }

        @Override
        public void showInfoWindow(Marker marker) {
            if (markers.contains(marker)) {
                infoWindowMarker = marker;
                view.showInfoWindow(marker, infoWindowAdapter);
            }
        }

        @Override
        public void hideInfoWindow(Marker marker) {
            if (infoWindowMarker == marker) {
                infoWindowMarker = null;
                view.hideInfoWindow();
            }
        }

        @Override
        public boolean isInfoWindowShown(Marker marker) {
            return infoWindowMarker == marker;
        }
    };

    AMap(TextureMapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, host);
        markers.add(marker);
        view.overlaysChanged();
        return marker;
    }

    /** Adds the markers; with moveToCenter the camera fits them all. */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<Marker>();
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (MarkerOptions option : options) {
            added.add(addMarker(option));
            bounds.include(option.getPosition());
        }
        if (moveToCenter && !added.isEmpty()) {
            moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 0));
        }
        return added;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, host);
        polylines.add(polyline);
        view.overlaysChanged();
        return polyline;
    }

    /**
     * The visible markers. Unlike the real map this stand-in does not leave out markers outside
     * the view: it returns every visible marker on the map, in the order added.
     */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> shown = new ArrayList<Marker>();
        for (Marker marker : markers) {
            if (marker.isVisible()) {
                shown.add(marker);
            }
        }
        return shown;
    }

    /** Removes every marker, polyline and info window, and the my-location dot until the style is set again. */
    public void clear() {
        markers.clear();
        polylines.clear();
        infoWindowMarker = null;
        myLocationShown = false;
        view.hideInfoWindow();
        view.overlaysChanged();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            fitBounds(update.bounds, update.padding);
        }
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
        }
        view.cameraChanged();
    }

    /** Moves the camera; the plain view does not animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.myLocationChangeListener = listener;
    }

    /**
     * Shows the my-location layer and starts locating: a first fix at once, then one every style
     * interval (a single fix when the interval is 0 or less). Each fix goes to
     * OnMyLocationChangeListener on the main thread. Locating pauses with the map view.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocating();
        view.invalidate();
    }

    /** Applies the style; its interval counts from the next time locating starts. */
    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        myLocationShown = style.isMyLocationShowing();
        view.invalidate();
    }

    boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    void onResume() {
        paused = false;
        updateLocating();
    }

    void onPause() {
        paused = true;
        updateLocating();
    }

    void onDestroy() {
        destroyed = true;
        updateLocating();
    }

    private void updateLocating() {
        boolean locate = myLocationEnabled && !paused && !destroyed;
        if (locate && locationClient == null) {
            locationClient = new AMapLocationClient(view.getContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setOnceLocation(myLocationStyle.getInterval() <= 0);
            option.setInterval(myLocationStyle.getInterval());
            option.setNeedAddress(false);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        myLocation = location;
                        view.invalidate();
                        if (myLocationChangeListener != null) {
                            myLocationChangeListener.onMyLocationChange(location);
                        }
                    }
                }
            });
            locationClient.startLocation();
        } else if (!locate && locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /** A tap on a marker's view. */
    void markerClicked(Marker marker) {
        boolean handled = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        if (!handled) {
            marker.showInfoWindow();
        }
    }

    /** A tap on the open info window. */
    void infoWindowClicked(Marker marker) {
        if (infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    /** A tap on the map itself. */
    void mapClicked(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    // Projection: Web Mercator, 256 dp per world width at zoom 0.

    private double worldSize() {
        return 256.0 * view.getResources().getDisplayMetrics().density * Math.pow(2.0, zoom);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /** Where a point lies in the view, in pixels. */
    PointF toScreen(LatLng point) {
        double size = worldSize();
        return new PointF(
                (float) ((mercatorX(point.longitude) - mercatorX(target.longitude)) * size + view.getWidth() / 2.0),
                (float) ((mercatorY(point.latitude) - mercatorY(target.latitude)) * size + view.getHeight() / 2.0));
    }

    /** The point under a pixel of the view. */
    LatLng fromScreen(float x, float y) {
        double size = worldSize();
        double mx = mercatorX(target.longitude) + (x - view.getWidth() / 2.0) / size;
        double my = mercatorY(target.latitude) + (y - view.getHeight() / 2.0) / size;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(latitude, mx * 360.0 - 180.0);
    }

    private void fitBounds(LatLngBounds bounds, int padding) {
        LatLng sw = bounds.southwest;
        LatLng ne = bounds.northeast;
        double centerY = (mercatorY(sw.latitude) + mercatorY(ne.latitude)) / 2;
        target = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * centerY)))),
                (sw.longitude + ne.longitude) / 2);
        // Before layout the view has no size; the screen's size stands in for it.
        int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        int height = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
        double spanX = mercatorX(ne.longitude) - mercatorX(sw.longitude);
        double spanY = mercatorY(sw.latitude) - mercatorY(ne.latitude);
        double tile = 256.0 * view.getResources().getDisplayMetrics().density;
        double fit = MAX_ZOOM;
        if (spanX > 0) {
            fit = Math.min(fit, log2(Math.max(1, width - 2 * padding) / (spanX * tile)));
        }
        if (spanY > 0) {
            fit = Math.min(fit, log2(Math.max(1, height - 2 * padding) / (spanY * tile)));
        }
        zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, fit));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
