/*
 * Stand-in for RxTools' RxImageTool (com.vondear.rxtools), which no registry serves: converts
 * pixels to dp with the display density.
 */
package com.vondear.rxtools;

import android.content.res.Resources;

public class RxImageTool {

    public static float px2dp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static int px2dp(int px) {
        return (int) (px2dp((float) px) + 0.5f);
    }
}
