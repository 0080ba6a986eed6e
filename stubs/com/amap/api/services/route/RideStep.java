/*
 * Stand-in for the AMap search SDK's RideStep (com.amap.api.services.route): one leg of a ride path.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RideStep extends RouteStep {

    RideStep(List<LatLonPoint> polyline, float metresPerSecond) {
        super(polyline, metresPerSecond);
    }
}
