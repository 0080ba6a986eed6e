/*
 * Stand-in for the AMap search SDK's RouteSearch (com.amap.api.services.route), whose real route
 * planning runs on the map maker's servers. Here a route is the straight (great-circle) line from
 * the start through any pass-by points to the end: one step per leg, each leg's polyline a few
 * evenly spaced points, the duration the distance at a speed for the kind of route (walk 4.5 km/h,
 * ride 15 km/h, drive 36 km/h). The query's mode, avoid areas and avoid roads change nothing.
 * Results reach the listener on the main thread with AMapException.CODE_AMAP_SUCCESS, or with
 * CODE_AMAP_CLIENT_INVALID_PARAMETER and no result when the start or end point is missing.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteSearch {

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        /** The mode (fastest, shortest...) makes no difference to a straight line. */
        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;

        /** The mode (fastest, shortest...) makes no difference to a straight line. */
        public RideRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final List<LatLonPoint> passedByPoints;

        /**
         * Pass-by points are visited in order; the mode, avoid polygons and the avoid road make no
         * difference to straight legs.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedByPoints = passedByPoints;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }
    }

    static final float WALK_METRES_PER_SECOND = 4.5f / 3.6f;
    static final float RIDE_METRES_PER_SECOND = 15f / 3.6f;
    static final float DRIVE_METRES_PER_SECOND = 36f / 3.6f;
    /** Points per leg polyline, ends included. */
    private static final int LEG_POINTS = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(final WalkRouteQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                List<LatLonPoint> stops = stops(query.getFromAndTo(), null);
                if (stops == null) {
                    listener.onWalkRouteSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                    return;
                }
                List<WalkStep> steps = new ArrayList<WalkStep>();
                for (int i = 1; i < stops.size(); i++) {
                    steps.add(new WalkStep(leg(stops.get(i - 1), stops.get(i)), WALK_METRES_PER_SECOND));
                }
                List<WalkPath> paths = new ArrayList<WalkPath>();
                paths.add(new WalkPath(steps));
                listener.onWalkRouteSearched(new WalkRouteResult(query.getFromAndTo(), paths), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public void calculateRideRouteAsyn(final RideRouteQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                List<LatLonPoint> stops = stops(query.getFromAndTo(), null);
                if (stops == null) {
                    listener.onRideRouteSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                    return;
                }
                List<RideStep> steps = new ArrayList<RideStep>();
                for (int i = 1; i < stops.size(); i++) {
                    steps.add(new RideStep(leg(stops.get(i - 1), stops.get(i)), RIDE_METRES_PER_SECOND));
                }
                List<RidePath> paths = new ArrayList<RidePath>();
                paths.add(new RidePath(steps));
                listener.onRideRouteSearched(new RideRouteResult(query.getFromAndTo(), paths), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                List<LatLonPoint> stops = stops(query.getFromAndTo(), query.getPassedByPoints());
                if (stops == null) {
                    listener.onDriveRouteSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                    return;
                }
                List<DriveStep> steps = new ArrayList<DriveStep>();
                for (int i = 1; i < stops.size(); i++) {
                    steps.add(new DriveStep(leg(stops.get(i - 1), stops.get(i)), DRIVE_METRES_PER_SECOND));
                }
                List<DrivePath> paths = new ArrayList<DrivePath>();
                paths.add(new DrivePath(steps));
                listener.onDriveRouteSearched(new DriveRouteResult(query.getFromAndTo(), paths), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /** Start, pass-by points, end; null when the start or the end is missing. */
    private static List<LatLonPoint> stops(FromAndTo fromAndTo, List<LatLonPoint> passedBy) {
        if (fromAndTo == null || fromAndTo.getFrom() == null || fromAndTo.getTo() == null) {
            return null;
        }
        List<LatLonPoint> stops = new ArrayList<LatLonPoint>();
        stops.add(fromAndTo.getFrom());
        if (passedBy != null) {
            stops.addAll(passedBy);
        }
        stops.add(fromAndTo.getTo());
        return stops;
    }

    /** Evenly spaced points from a to b, both included. */
    private static List<LatLonPoint> leg(LatLonPoint a, LatLonPoint b) {
        List<LatLonPoint> points = new ArrayList<LatLonPoint>();
        for (int i = 0; i < LEG_POINTS; i++) {
            double f = i / (double) (LEG_POINTS - 1);
            points.add(new LatLonPoint(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * f,
                    a.getLongitude() + (b.getLongitude() - a.getLongitude()) * f));
        }
        return points;
    }

    /** Great-circle length of a polyline in metres. */
    static float length(List<LatLonPoint> polyline) {
        float metres = 0;
        for (int i = 1; i < polyline.size(); i++) {
            metres += AMapUtils.calculateLineDistance(
                    new LatLng(polyline.get(i - 1).getLatitude(), polyline.get(i - 1).getLongitude()),
                    new LatLng(polyline.get(i).getLatitude(), polyline.get(i).getLongitude()));
        }
        return metres;
    }
}
