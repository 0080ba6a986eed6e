/*
 * Stand-in for the AMap SDK's BitmapDescriptorFactory (com.amap.api.maps.model): makes marker icons.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap, 0, 0f);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId, 0f);
    }

    /** The default pin, red. */
    public static BitmapDescriptor defaultMarker() {
        return defaultMarker(0f);
    }

    /** The default pin in a hue from 0 to 360 (red, yellow, green, cyan, blue, magenta...). */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(null, 0, ((hue % 360f) + 360f) % 360f);
    }
}
