/*
 * Stand-in for the AMap SDK's LocationSource (com.amap.api.maps): an app-supplied position feed
 * for the my-location layer. The app only keeps a listener field of the nested type; the stand-in
 * map locates by itself (see AMap.setMyLocationEnabled).
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
