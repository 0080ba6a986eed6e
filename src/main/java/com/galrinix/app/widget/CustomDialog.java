/*
 * Builds the loading dialog in code: one padded row with a spinner and then the message.
 */
package com.galrinix.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A loading dialog: a spinner and a message, shown while a request runs.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Activity activity, String message) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // This is 16 dp in pixels; at density 2 it is 32 px. It is used around the row and between
        // the spinner and the text.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(message);
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
        // Touches outside the dialog leave it open; the back key can still cancel it.
        setCanceledOnTouchOutside(false);
    }
}
