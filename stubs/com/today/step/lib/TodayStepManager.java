/*
 * Stand-in for TodayStepCounter (com.today.step.lib), which no registry serves: init starts the
 * step service so counting begins with the app.
 */
package com.today.step.lib;

import android.app.Application;
import android.content.Intent;

public class TodayStepManager {

    public static void init(Application application) {
        application.startService(new Intent(application, TodayStepService.class));
    }
}
