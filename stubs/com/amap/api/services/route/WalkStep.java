/*
 * Stand-in for the AMap search SDK's WalkStep (com.amap.api.services.route): one leg of a walk path.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkStep extends RouteStep {

    WalkStep(List<LatLonPoint> polyline, float metresPerSecond) {
        super(polyline, metresPerSecond);
    }
}
