/*
 * Stand-in for the AMap location SDK's AMapLocationClient (com.amap.api.location), which needs the
 * device and the map maker's servers. Here the fix comes from the Java system property
 * "amap.location" = "lat,lng[,address]", read at each fix. Unset or unreadable, each attempt
 * reports an AMapLocation with a non-zero error code and the reason. Callbacks run on the main
 * thread: a once-location client reports one result; otherwise one every interval until stopped.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    /** The setting that stands in for the device's position. */
    public static final String LOCATION_PROPERTY = "amap.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, Math.max(1L, option.getInterval()));
            }
            if (listener != null) {
                listener.onLocationChanged(currentLocation(option.isNeedAddress()));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        started = true;
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    /** A real client keeps a foreground notification while locating in the background; none here. */
    public void disableBackgroundLocation(boolean removeNotification) {
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The position the setting gives now, or a failed attempt saying why there is none. */
    static AMapLocation currentLocation(boolean withAddress) {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        String setting = System.getProperty(LOCATION_PROPERTY);
        if (setting == null || setting.trim().isEmpty()) {
            location.setError(AMapLocation.ERROR_CODE_FAILURE_LOCATION,
                    "no location fix: " + LOCATION_PROPERTY + " is not set");
            return location;
        }
        String[] parts = setting.split(",", 3);
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            location.setError(AMapLocation.ERROR_CODE_FAILURE_LOCATION,
                    "no location fix: " + LOCATION_PROPERTY + " is not \"lat,lng[,address]\": " + setting);
            return location;
        }
        if (withAddress && parts.length > 2) {
            location.setAddress(parts[2].trim());
        }
        return location;
    }
}
