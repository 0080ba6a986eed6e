/*
 * Builds a toast whose own view is a centred vertical column, with the icon on top and the text
 * below, shown at the centre of the screen.
 */
package com.galrinix.app.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast with an icon above its text.
 */
public class TipsToast extends Toast {

    /**
     * Both views exist only on toasts made by makeText, so setIcon and setText need such a toast.
     */
    private ImageView icon;
    private TextView text;

    public TipsToast(Context context) {
        super(context);
    }

    public static TipsToast makeText(Context context, String tips, int duration) {
        TipsToast toast = new TipsToast(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        toast.icon = new ImageView(context);
        toast.text = new TextView(context);
        toast.text.setText(tips);
        layout.addView(toast.icon);
        layout.addView(toast.text);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        return toast;
    }

    public void setIcon(int iconResId) {
        icon.setImageResource(iconResId);
    }

    /**
     * Writes to this toast's own TextView, because the custom view lacks the platform toast's
     * default text view.
     */
    @Override
    public void setText(CharSequence s) {
        text.setText(s);
    }
}
