/*
 * Broadcast receiver extending BaseClickBroadcast; its onReceive override has an empty body and
 * skips the superclass handler.
 */
package com.galrinix.app.Receiver;

import android.content.Context;
import android.content.Intent;

import com.today.step.lib.BaseClickBroadcast;

public class MyReceiver extends BaseClickBroadcast {
    private static final String TAG = "MyReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
