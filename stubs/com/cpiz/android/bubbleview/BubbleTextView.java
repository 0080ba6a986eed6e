/*
 * Stand-in for BubbleView's BubbleTextView (com.cpiz.android.bubbleview): a TextView drawn on a
 * rounded bubble background.
 */
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class BubbleTextView extends TextView {

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the library's bubble with an arrow, this draws a plain white rounded box and
        // ignores the bubble attributes.
        if (getBackground() == null) {
            GradientDrawable bubble = new GradientDrawable();
            bubble.setColor(Color.WHITE);
            bubble.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
            setBackground(bubble);
        }
    }
}
