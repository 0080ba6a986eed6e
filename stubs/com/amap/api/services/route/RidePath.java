/*
 * Stand-in for the AMap search SDK's RidePath (com.amap.api.services.route): a ride route made of steps.
 */
package com.amap.api.services.route;

import java.util.List;

public class RidePath extends Path {

    private final List<RideStep> steps;

    RidePath(List<RideStep> steps) {
        super(steps);
        this.steps = steps;
    }

    public List<RideStep> getSteps() {
        return steps;
    }
}
