/*
 * Stand-in for HighlightTextView (com.angcyo): the app only declares it in a layout and binds it, so
 * it is a plain TextView.
 */
package com.angcyo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class HighlightTextView extends TextView {

    public HighlightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
