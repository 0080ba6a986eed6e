/*
 * Stand-in for CalendarView (com.haibin.calendarview): a month grid (weeks from Sunday) starting at
 * the current month. Days given by setSchemeDate show their scheme text in their colour; tapping a
 * day selects it and reports it (with its scheme) to the OnDateSelectedListener; scrollToPre and
 * scrollToNext move a month and report the new year and month to the OnMonthChangeListener.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final TextView[] cells = new TextView[42];
    private OnDateSelectedListener dateSelectedListener;
    private OnMonthChangeListener monthChangeListener;
    private int year;
    private int month;
    private String selectedKey;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        year = today.get(java.util.Calendar.YEAR);
        month = today.get(java.util.Calendar.MONTH) + 1;
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = row(context);
        for (String name : WEEK) {
            TextView view = cell(context);
            view.setText(name);
            header.addView(view, cellParams());
        }
        grid.addView(header);
        for (int w = 0; w < 6; w++) {
            LinearLayout week = row(context);
            for (int d = 0; d < 7; d++) {
                final TextView view = cell(context);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() != null) {
                            select((Integer) v.getTag());
                        }
                    }
                });
                cells[w * 7 + d] = view;
                week.addView(view, cellParams());
            }
            grid.addView(week);
        }
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        fill();
    }

    private static LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private static TextView cell(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        return view;
    }

    private static LinearLayout.LayoutParams cellParams() {
        return new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateSelectedListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setSchemeDate(List<Calendar> schemeDates) {
        schemes.clear();
        for (Calendar calendar : schemeDates) {
            schemes.put(calendar.key(), calendar);
        }
        fill();
    }

    /**
     * The smoothScroll argument is ignored here, as it is in scrollToNext: the month switches at
     * once. CalendarView animates the scroll when it is true.
     */
    public void scrollToPre(boolean smoothScroll) {
        moveMonth(-1);
    }

    public void scrollToNext(boolean smoothScroll) {
        moveMonth(1);
    }

    private void moveMonth(int by) {
        int index = year * 12 + (month - 1) + by;
        year = index / 12;
        month = index % 12 + 1;
        fill();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    /** Writes the shown month into the grid. */
    private void fill() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView view = cells[i];
            int day = i - offset + 1;
            if (day < 1 || day > days) {
                view.setText("");
                view.setTag(null);
                view.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            view.setTag(day);
            Calendar scheme = schemes.get(year + "-" + month + "-" + day);
            view.setText(scheme == null || scheme.getScheme() == null ? String.valueOf(day) : day + "\n" + scheme.getScheme());
            view.setTextColor(scheme == null ? Color.DKGRAY : scheme.schemeColor);
            view.setBackgroundColor((year + "-" + month + "-" + day).equals(selectedKey) ? 0x332196F3 : Color.TRANSPARENT);
        }
    }

    private void select(int day) {
        Calendar scheme = schemes.get(year + "-" + month + "-" + day);
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
            calendar.setSchemeColor(scheme.schemeColor);
        }
        selectedKey = calendar.key();
        fill();
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(calendar, true);
        }
    }
}
