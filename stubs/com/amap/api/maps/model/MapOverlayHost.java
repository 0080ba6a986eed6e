/*
 * Part of the AMap SDK stand-in (com.amap.api.maps.model), not an SDK type: what a Marker or a
 * Polyline asks of the map that holds it. The stand-in's AMap implements it privately.
 */
package com.amap.api.maps.model;

public interface MapOverlayHost {

    /** The overlay moved or changed its look; the map view redraws. */
    void overlayChanged();

    /** The overlay (a Marker or a Polyline) leaves the map. */
    void removeOverlay(Object overlay);

    void showInfoWindow(Marker marker);

    void hideInfoWindow(Marker marker);

    boolean isInfoWindowShown(Marker marker);
}
