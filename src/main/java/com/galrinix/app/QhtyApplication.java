/*
 * Keeps the application context in a static field and sets up the shared HTTP client when the
 * process starts. onCreate must run before anything calls getContext or sends a request through
 * OkHttpUtils. Until it runs, getContext returns null and the HTTP helper has not been given this
 * client.
 */
package com.galrinix.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.entry.DefaultApplicationLike;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The application's own start-up, handed on by BaseTinkerApplication.
 */
public class QhtyApplication extends DefaultApplicationLike {

    /**
     * Written only in onCreate, so it is null before onCreate runs.
     */
    private static Context sContext;

    public QhtyApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                           long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplication();
        // Both connecting and reading give up after 10 seconds, and every later OkHttpUtils
        // request uses this one client.
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build());
    }

    public static Context getContext() {
        return sContext;
    }
}
