/*
 * Connects the fragment's layout views to its fields and its click handler. ButterKnife.bind in
 * the fragment's onCreateView runs bind, and ButterKnife.unbind in onDestroyView runs unbind. bind
 * looks up each view by id in the source, casts it to the field's type and stores it on the
 * target. The two month arrow views also get a click listener that forwards to onViewClicked, and
 * unbind clears the same six fields so the fragment no longer holds the destroyed views.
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

public class SportsCalendarEventFragment$$ViewBinder<T extends SportsCalendarEventFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and the quoted description names the field for the error
    // ButterKnife raises when the id is absent or the view has another type.
    view = (View) finder.findRequiredView(source, R.id.calendarView, "field 'mCalendarView'");
    target.mCalendarView = (CalendarView) finder.castView(view, R.id.calendarView, "field 'mCalendarView'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.calendarLayout, "field 'calendarLayout'");
    target.calendarLayout = (CalendarLayout) finder.castView(view, R.id.calendarLayout, "field 'calendarLayout'");
    view = (View) finder.findRequiredView(source, R.id.popupwindow_calendar_last_month, "field 'popupwindowCalendarLastMonth' and method 'onViewClicked'");
    target.popupwindowCalendarLastMonth = (RelativeLayout) finder.castView(view, R.id.popupwindow_calendar_last_month, "field 'popupwindowCalendarLastMonth'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // then passes the view to onViewClicked, which tells the two arrows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.popupwindow_calendar_month, "field 'popupwindowCalendarMonth'");
    target.popupwindowCalendarMonth = (TextView) finder.castView(view, R.id.popupwindow_calendar_month, "field 'popupwindowCalendarMonth'");
    view = (View) finder.findRequiredView(source, R.id.popupwindow_calendar_next_month, "field 'popupwindowCalendarNextMonth' and method 'onViewClicked'");
    target.popupwindowCalendarNextMonth = (RelativeLayout) finder.castView(view, R.id.popupwindow_calendar_next_month, "field 'popupwindowCalendarNextMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fragment's references are dropped here; the click listeners set in bind stay on the
    // views themselves.
    target.mCalendarView = null;
    target.recyclerView = null;
    target.calendarLayout = null;
    target.popupwindowCalendarLastMonth = null;
    target.popupwindowCalendarMonth = null;
    target.popupwindowCalendarNextMonth = null;
  }
}
