/*
 * Stand-in for the AMap search SDK's RideRouteResult (com.amap.api.services.route).
 */
package com.amap.api.services.route;

import java.util.List;

/**
 * Holds the ride paths of a search, one per search here, beside the start and end kept by
 * RouteResult.
 */
public class RideRouteResult extends RouteResult {

    private final List<RidePath> paths;

    RideRouteResult(RouteSearch.FromAndTo fromAndTo, List<RidePath> paths) {
        super(fromAndTo);
        this.paths = paths;
    }

    public List<RidePath> getPaths() {
        return paths;
    }
}
