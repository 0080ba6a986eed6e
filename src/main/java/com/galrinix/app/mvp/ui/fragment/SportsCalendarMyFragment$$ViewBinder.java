/*
 * Binds the calendar fragment's views to its fields by id, and sends clicks on the previous-month
 * and next-month controls to the fragment's onViewClicked handler. bind must run against an
 * inflated layout before any field is used. unbind clears every field that bind set.
 */
package com.galrinix.app.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.galrinix.app.R;

public class SportsCalendarMyFragment$$ViewBinder<T extends SportsCalendarMyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string is used only in the error ButterKnife raises when a required id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.calendarView, "field 'mCalendarView'");
    target.mCalendarView = finder.castView(view, R.id.calendarView, "field 'mCalendarView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.calendarLayout, "field 'calendarLayout'");
    target.calendarLayout = finder.castView(view, R.id.calendarLayout, "field 'calendarLayout'");
    view = finder.findRequiredView(source, R.id.popupwindow_calendar_last_month, "field 'popupwindowCalendarLastMonth' and method 'onViewClicked'");
    target.popupwindowCalendarLastMonth = finder.castView(view, R.id.popupwindow_calendar_last_month, "field 'popupwindowCalendarLastMonth'");
    // The debouncing listener drops a second click that comes before the first has been handled,
    // so a quick double tap on an arrow is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The month label is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.popupwindow_calendar_month, "field 'popupwindowCalendarMonth'");
    target.popupwindowCalendarMonth = finder.castView(view, R.id.popupwindow_calendar_month, "field 'popupwindowCalendarMonth'");
    view = finder.findRequiredView(source, R.id.popupwindow_calendar_next_month, "field 'popupwindowCalendarNextMonth' and method 'onViewClicked'");
    target.popupwindowCalendarNextMonth = finder.castView(view, R.id.popupwindow_calendar_next_month, "field 'popupwindowCalendarNextMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * This runs through ButterKnife.unbind in onDestroyView and drops each view reference, so the
   * fragment holds no views after its view is gone.
   */
  @Override public void unbind(T target) {
    target.mCalendarView = null;
    target.recyclerView = null;
    target.calendarLayout = null;
    target.popupwindowCalendarLastMonth = null;
    target.popupwindowCalendarMonth = null;
    target.popupwindowCalendarNextMonth = null;
  }
}
