/*
 * Draws a walking route as a single green polyline. addToMap joins every step's points in step
 * order and hands them to RouteOverlay.addLine, which puts the start point before them and the end
 * point after them. Call addToMap before zoomToSpan so the camera fits the drawn points.
 */
package com.galrinix.app.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

/**
 * A walk route on the map: one green line along the path's steps, from start to end.
 */
public class WalkRouteOverlay extends RouteOverlay {

    private static final int WALK_COLOR = 0xFF6DB74D;

    private final WalkPath walkPath;

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath walkPath, LatLonPoint start, LatLonPoint end) {
        super(aMap, start, end);
        this.walkPath = walkPath;
    }

    @Override
    public void addToMap() {
        List<LatLonPoint> points = new ArrayList<>();
        for (WalkStep step : walkPath.getSteps()) {
            points.addAll(step.getPolyline());
        }
        addLine(points, WALK_COLOR, true, true);
    }
}
