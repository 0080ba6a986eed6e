/*
 * Stand-in for the AMap search SDK's DriveStep (com.amap.api.services.route): one leg of a drive path.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep extends RouteStep {

    DriveStep(List<LatLonPoint> polyline, float metresPerSecond) {
        super(polyline, metresPerSecond);
    }
}
