/*
 * Stand-in for the AMap search SDK's WalkPath (com.amap.api.services.route): a walk route made of steps.
 */
package com.amap.api.services.route;

import java.util.List;

public class WalkPath extends Path {

    private final List<WalkStep> steps;

    WalkPath(List<WalkStep> steps) {
        super(steps);
        this.steps = steps;
    }

    public List<WalkStep> getSteps() {
        return steps;
    }
}
