/*
 * Stand-in for the AMap search SDK's DriveRouteResult (com.amap.api.services.route).
 */
package com.amap.api.services.route;

import java.util.List;

public class DriveRouteResult extends RouteResult {

    /** Stand-in tariff: a flag fall covering the first 3 km, then a rate per further kilometre. */
    private static final float FLAG_FALL = 10f;
    private static final float FLAG_FALL_METRES = 3000f;
    private static final float PER_KILOMETRE = 2f;

    private final List<DrivePath> paths;

    DriveRouteResult(RouteSearch.FromAndTo fromAndTo, List<DrivePath> paths) {
        super(fromAndTo);
        this.paths = paths;
    }

    public List<DrivePath> getPaths() {
        return paths;
    }

    /** The taxi fare along the first path, by the stand-in tariff. */
    public float getTaxiCost() {
        float metres = paths.isEmpty() ? 0 : paths.get(0).getDistance();
        return FLAG_FALL + Math.max(0f, metres - FLAG_FALL_METRES) / 1000f * PER_KILOMETRE;
    }
}
