/*
 * Stand-in for the AMap search SDK's Path (com.amap.api.services.route): a route's totals.
 */
package com.amap.api.services.route;

import java.util.List;

public class Path {

    private final float distance;
    private final long duration;

    /**
     * The totals are summed from the steps here; in the AMap SDK they come from the route
     * service's response.
     */
    Path(List<? extends RouteStep> steps) {
        float metres = 0;
        float seconds = 0;
        for (RouteStep step : steps) {
            metres += step.getDistance();
            seconds += step.getDuration();
        }
        this.distance = metres;
        this.duration = Math.round(seconds);
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    /** Seconds. */
    public long getDuration() {
        return duration;
    }
}
