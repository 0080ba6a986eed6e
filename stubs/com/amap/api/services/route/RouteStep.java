/*
 * Part of the AMap search SDK stand-in (com.amap.api.services.route), not an SDK type: what
 * WalkStep, RideStep and DriveStep share. A step is one straight leg of a route.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

abstract class RouteStep {

    private final List<LatLonPoint> polyline;
    private final float distance;
    private final float duration;

    RouteStep(List<LatLonPoint> polyline, float metresPerSecond) {
        this.polyline = polyline;
        this.distance = RouteSearch.length(polyline);
        this.duration = distance / metresPerSecond;
    }

    /** The points to draw, start to end. */
    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    /** Seconds. */
    public float getDuration() {
        return duration;
    }
}
