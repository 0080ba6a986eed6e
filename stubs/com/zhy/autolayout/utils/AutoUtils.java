/*
 * Stand-in for AutoLayout's AutoUtils: views sized in dp need no scaling (see AutoLayoutActivity).
 */
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    public static void auto(View view) {
    }

    public static void autoSize(View view) {
    }
}
