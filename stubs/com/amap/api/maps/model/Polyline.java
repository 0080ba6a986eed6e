/*
 * Stand-in for the AMap SDK's Polyline (com.amap.api.maps.model): a line on the map, made by
 * AMap.addPolyline and drawn by the map view.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final MapOverlayHost host;
    private final List<LatLng> points;
    /**
     * Width, colour and points are fixed when the line is built; the AMap SDK's Polyline also has
     * setters that change them on the map.
     */
    private final float width;
    private final int color;
    private boolean visible;
    private boolean removed;

    public Polyline(PolylineOptions options, MapOverlayHost host) {
        this.host = host;
        this.points = new ArrayList<LatLng>(options.getPoints());
        this.width = options.getWidth();
        this.color = options.getColor();
        this.visible = options.isVisible();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed();
    }

    public void remove() {
        if (!removed) {
            host.removeOverlay(this);
            removed = true;
        }
    }

    private void changed() {
        if (!removed) {
            host.overlayChanged();
        }
    }
}
