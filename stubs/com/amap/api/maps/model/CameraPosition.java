/*
 * Stand-in for the AMap SDK's CameraPosition (com.amap.api.maps.model): where the map view looks.
 */
package com.amap.api.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
