package com.galrinix.app.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * A drive route on the map, from start to end along the path's steps: one blue line, or with
 * setIsColorfulline(true) one line per step in turns of colour so the legs stand apart.
 */
public class DrivingRouteOverlay extends RouteOverlay {

    private static final int DRIVE_COLOR = 0xFF537EDC;
    private static final int[] STEP_COLORS = {DRIVE_COLOR, 0xFF6DB74D, 0xFFFFB000};

    private final DrivePath drivePath;
    private boolean colorfulLine;

    /**
     * throughPointList: the pass-by points the route was asked through; the path's steps already
     * run through them, so they are not drawn again.
     */
    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPointList) {
        super(aMap, start, end);
        this.drivePath = drivePath;
    }

    /**
     * Whether the step nodes get icons. This overlay puts no markers on the map (see RouteOverlay),
     * so there are none to show or hide.
     */
    public void setNodeIconVisibility(boolean visible) {
    }

    public void setIsColorfulline(boolean colorful) {
        this.colorfulLine = colorful;
    }

    @Override
    public void addToMap() {
        List<DriveStep> steps = drivePath.getSteps();
        if (!colorfulLine) {
            List<LatLonPoint> points = new ArrayList<>();
            for (DriveStep step : steps) {
                points.addAll(step.getPolyline());
            }
            addLine(points, DRIVE_COLOR, true, true);
            return;
        }
        for (int i = 0; i < steps.size(); i++) {
            addLine(steps.get(i).getPolyline(), STEP_COLORS[i % STEP_COLORS.length], i == 0, i == steps.size() - 1);
        }
    }
}
