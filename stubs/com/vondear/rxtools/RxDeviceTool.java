/*
 * Stand-in for RxTools' RxDeviceTool (com.vondear.rxtools), which no registry serves: places a
 * phone call with ACTION_CALL (the caller holds CALL_PHONE).
 */
package com.vondear.rxtools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class RxDeviceTool {

    public static void callPhone(Activity activity, String phoneNumber) {
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber.trim())));
    }
}
