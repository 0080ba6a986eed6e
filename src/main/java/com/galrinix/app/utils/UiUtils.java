/*
 * Converts pixels to dp by screen density: 300 px at density 3 gives 100f.
 */
package com.galrinix.app.utils;

import com.galrinix.app.QhtyApplication;

public class UiUtils {

    public static float px2dip(int px) {
        return px / QhtyApplication.getContext().getResources().getDisplayMetrics().density;
    }
}
