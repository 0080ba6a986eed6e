package com.galrinix.app.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * What the walk, ride and drive overlays share: the route's lines on the map, taken off again
 * together, and a camera that fits the whole route. The overlays put no markers on the map: the
 * map tab's info-window adapter reads every marker's snippet as an index into its venue list.
 */
abstract class RouteOverlay {

    /** Padding in pixels left around the route when the camera fits it. */
    private static final int SPAN_PADDING = 50;

    protected final AMap aMap;
    protected final LatLng startPoint;
    protected final LatLng endPoint;
    private final List<Polyline> lines = new ArrayList<>();

    RouteOverlay(AMap aMap, LatLonPoint start, LatLonPoint end) {
        this.aMap = aMap;
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
    }

    /** Draws the route's lines, one call to addLine per line. */
    public abstract void addToMap();

    /** Takes off the map every line this overlay drew. */
    public void removeFromMap() {
        for (Polyline line : lines) {
            line.remove();
        }
        lines.clear();
    }

    /** Moves the camera so the start, the end and every drawn point are in view. */
    public void zoomToSpan() {
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        bounds.include(startPoint).include(endPoint);
        for (Polyline line : lines) {
            for (LatLng point : line.getPoints()) {
                bounds.include(point);
            }
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), SPAN_PADDING));
    }

    /** Draws one line through the points, led in from the start and out to the end as asked. */
    protected void addLine(List<LatLonPoint> points, int color, boolean fromStart, boolean toEnd) {
        PolylineOptions options = new PolylineOptions().width(18f).color(color);
        if (fromStart) {
            options.add(startPoint);
        }
        for (LatLonPoint point : points) {
            options.add(toLatLng(point));
        }
        if (toEnd) {
            options.add(endPoint);
        }
        lines.add(aMap.addPolyline(options));
    }

    static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
