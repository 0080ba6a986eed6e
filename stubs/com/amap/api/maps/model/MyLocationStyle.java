/*
 * Stand-in for the AMap SDK's MyLocationStyle (com.amap.api.maps.model): how the map's
 * my-location layer behaves. The stand-in reads the interval (milliseconds between fixes; 0 or
 * less means a single fix) and whether the dot is shown; the location type is kept as given.
 */
package com.amap.api.maps.model;

public final class MyLocationStyle {

    private long interval = 2000L;
    private int myLocationType;
    private boolean showMyLocation = true;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }
}
