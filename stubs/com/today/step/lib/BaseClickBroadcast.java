/*
 * Stand-in for TodayStepCounter (com.today.step.lib), which no registry serves: the base class of
 * the app's receiver for clicks on the step notification; the subclass handles onReceive.
 */
package com.today.step.lib;

import android.content.BroadcastReceiver;

public abstract class BaseClickBroadcast extends BroadcastReceiver {
}
