/*
 * Draws a cycling route as a single orange polyline. addToMap joins every step's points in step
 * order and hands them to RouteOverlay.addLine, which puts the start point before them and the end
 * point after them. Call addToMap before zoomToSpan so the camera fits the drawn points.
 */
package com.galrinix.app.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;

import java.util.ArrayList;
import java.util.List;

/**
 * A ride route on the map: one orange line along the path's steps, from start to end.
 */
public class RideRouteOverlay extends RouteOverlay {

    private static final int RIDE_COLOR = 0xFFFF8F00;

    private final RidePath ridePath;

    public RideRouteOverlay(Context context, AMap aMap, RidePath ridePath, LatLonPoint start, LatLonPoint end) {
        super(aMap, start, end);
        this.ridePath = ridePath;
    }

    @Override
    public void addToMap() {
        List<LatLonPoint> points = new ArrayList<>();
        for (RideStep step : ridePath.getSteps()) {
            points.addAll(step.getPolyline());
        }
        addLine(points, RIDE_COLOR, true, true);
    }
}
