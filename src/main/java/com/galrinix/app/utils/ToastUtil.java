/*
 * Shows text as a short toast through the application context, so callers need no activity.
 */
package com.galrinix.app.utils;

import android.widget.Toast;

import com.galrinix.app.QhtyApplication;

public class ToastUtil {

    public static void showToast(String text) {
        Toast.makeText(QhtyApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
