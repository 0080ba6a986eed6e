package com.galrinix.app.utils;

import java.util.Locale;

/**
 * Route summary texts for the map tab: a distance in metres and a duration in seconds as short,
 * readable text.
 */
public class AMapUtil {

    /**
     * Below 1000 m the metres ("850米"), else kilometres with one decimal ("1.2公里").
     */
    public static String getFriendlyLength(int lenMeter) {
        if (lenMeter < 1000) {
            return lenMeter + "米";
        }
        return String.format(Locale.US, "%.1f公里", lenMeter / 1000f);
    }

    /**
     * Below an hour the minutes, rounded up ("12分钟"); else hours and minutes ("1小时5分钟").
     */
    public static String getFriendlyTime(int second) {
        int minutes = (second + 59) / 60;
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return minutes / 60 + "小时" + minutes % 60 + "分钟";
    }
}
