/*
 * Stand-in for the AMap search SDK's BusRouteResult (com.amap.api.services.route).
 */
package com.amap.api.services.route;

import java.util.List;

/**
 * Holds transit paths beside the start and end kept by RouteResult.
 */
public class BusRouteResult extends RouteResult {

    private final List<BusPath> paths;

    BusRouteResult(RouteSearch.FromAndTo fromAndTo, List<BusPath> paths) {
        super(fromAndTo);
        this.paths = paths;
    }

    public List<BusPath> getPaths() {
        return paths;
    }
}
