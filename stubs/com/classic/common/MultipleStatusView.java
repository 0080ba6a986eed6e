/*
 * Stand-in for MultipleStatusView (com.classic.common): the app only declares it around its content,
 * so it is a plain RelativeLayout showing that content.
 */
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MultipleStatusView extends RelativeLayout {

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
