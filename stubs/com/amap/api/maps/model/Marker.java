/*
 * Stand-in for the AMap SDK's Marker (com.amap.api.maps.model): a marker on the map, made by
 * AMap.addMarker. Its state is a private copy of the options it was added with.
 */
package com.amap.api.maps.model;

public final class Marker {

    private final MarkerOptions options;
    private final MapOverlayHost host;
    private Object object;
    private boolean removed;

    public Marker(MarkerOptions options, MapOverlayHost host) {
        this.options = options.copy();
        this.host = host;
    }

    /** The marker's current look (position, icon, anchor, info-window offset...). */
    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
        changed();
    }

    public boolean isVisible() {
        return options.isVisible();
    }

    public void setVisible(boolean visible) {
        options.visible(visible);
        if (!visible) {
            hideInfoWindow();
        }
        changed();
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /** Opens this marker's info window (closing any other one); the map's adapter supplies the view. */
    public void showInfoWindow() {
        if (!removed && isVisible()) {
            host.showInfoWindow(this);
        }
    }

    public void hideInfoWindow() {
        if (!removed) {
            host.hideInfoWindow(this);
        }
    }

    public boolean isInfoWindowShown() {
        return !removed && host.isInfoWindowShown(this);
    }

    public void remove() {
        if (!removed) {
            host.hideInfoWindow(this);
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
