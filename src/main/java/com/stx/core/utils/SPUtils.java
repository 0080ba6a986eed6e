/*
 * Reads and saves strings in the private preferences file share_data, which is separate from the
 * qhty_data file that SharedPreferencesUtils uses. Saves go through apply, so the disk write
 * happens in the background.
 */
package com.stx.core.utils;

import android.content.Context;

public class SPUtils {

    private static final String FILE_NAME = "share_data";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
