/*
 * Stand-in for RxTools' RxKeyboardTool (com.vondear.rxtools), which no registry serves: hides the
 * soft keyboard shown for a text view.
 */
package com.vondear.rxtools;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public class RxKeyboardTool {

    public static void hideKeyboard(Activity activity, TextView view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
