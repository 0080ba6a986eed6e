/*
 * Stand-in for the AMap search SDK's BusPath (com.amap.api.services.route): a transit route. The
 * stand-in plans no transit routes, so none is ever made; the type is what BusRouteResult holds.
 */
package com.amap.api.services.route;

import java.util.List;

public class BusPath extends Path {

    BusPath(List<? extends RouteStep> steps) {
        super(steps);
    }
}
