/*
 * Wraps the app-wide private preferences file qhty_data, fetched through the application context
 * on each call. Saves go through apply, so a new value can be read at once while the disk write
 * finishes in the background. Reads return defValue when the key is absent.
 */
package com.galrinix.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galrinix.app.QhtyApplication;

/**
 * The app's settings file.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "qhty_data";

    private static SharedPreferences getPreferences() {
        return QhtyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void saveBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }
}
