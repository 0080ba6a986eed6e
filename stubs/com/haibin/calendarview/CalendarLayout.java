/*
 * Stand-in for CalendarView's CalendarLayout: the vertical container holding the CalendarView and
 * the content under it (the month view always shows in full here).
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
