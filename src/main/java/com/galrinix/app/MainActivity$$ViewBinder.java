/*
 * Wires the main screen's views into MainActivity's fields and routes taps on the five bottom tab
 * layouts to its onViewClicked. bind looks up each view in the given source by resource id, casts
 * it to the field's type and assigns it. unbind nulls the same sixteen fields so the activity no
 * longer references them. bind must run after the layout is inflated, because every lookup is
 * required and fails if the id is absent.
 */
package com.galrinix.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.widget.NoScroolViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup carries a description string naming the field, and the method where one applies.
   * That string appears only in the error raised when a required view is missing or has the wrong
   * type. For each tab layout, the field and the click listener come from the same view reference,
   * so the listener is attached before view is reused for the next lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // main_viewpager is cast to the field's declared type, NoScroolViewPager, so a layout view of
    // any other class fails at this point.
    view = finder.findRequiredView(source, R.id.main_viewpager, "field 'mainViewPager'");
    target.mainViewPager = finder.castView(view, R.id.main_viewpager, "field 'mainViewPager'");
    view = finder.findRequiredView(source, R.id.imgHome, "field 'imgHome'");
    target.imgHome = finder.castView(view, R.id.imgHome, "field 'imgHome'");
    view = finder.findRequiredView(source, R.id.txtHome, "field 'txtHome'");
    target.txtHome = finder.castView(view, R.id.txtHome, "field 'txtHome'");
    view = finder.findRequiredView(source, R.id.main_bottom_home_layout, "field 'mainBottomHomeLayout' and method 'onViewClicked'");
    target.mainBottomHomeLayout = finder.castView(view, R.id.main_bottom_home_layout, "field 'mainBottomHomeLayout'");
    // DebouncingOnClickListener ignores further clicks until it re-arms, so a fast double tap on a
    // tab reaches onViewClicked once. All five tab layouts call the same handler, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgCalendar, "field 'imgCalendar'");
    target.imgCalendar = finder.castView(view, R.id.imgCalendar, "field 'imgCalendar'");
    view = finder.findRequiredView(source, R.id.textCalendar, "field 'textCalendar'");
    target.textCalendar = finder.castView(view, R.id.textCalendar, "field 'textCalendar'");
    view = finder.findRequiredView(source, R.id.main_bottom_calendar_layout, "field 'mainBottomCalendarLayout' and method 'onViewClicked'");
    target.mainBottomCalendarLayout = finder.castView(view, R.id.main_bottom_calendar_layout, "field 'mainBottomCalendarLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgMap, "field 'imgMap'");
    target.imgMap = finder.castView(view, R.id.imgMap, "field 'imgMap'");
    view = finder.findRequiredView(source, R.id.textMap, "field 'textMap'");
    target.textMap = finder.castView(view, R.id.textMap, "field 'textMap'");
    view = finder.findRequiredView(source, R.id.main_bottom_map_layout, "field 'mainBottomMapLayout' and method 'onViewClicked'");
    target.mainBottomMapLayout = finder.castView(view, R.id.main_bottom_map_layout, "field 'mainBottomMapLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgHealth, "field 'imgHealth'");
    target.imgHealth = finder.castView(view, R.id.imgHealth, "field 'imgHealth'");
    view = finder.findRequiredView(source, R.id.textHealth, "field 'textHealth'");
    target.textHealth = finder.castView(view, R.id.textHealth, "field 'textHealth'");
    view = finder.findRequiredView(source, R.id.main_bottom_health_layout, "field 'mainBottomHealthLayout' and method 'onViewClicked'");
    target.mainBottomHealthLayout = finder.castView(view, R.id.main_bottom_health_layout, "field 'mainBottomHealthLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgMy, "field 'imgMy'");
    target.imgMy = finder.castView(view, R.id.imgMy, "field 'imgMy'");
    view = finder.findRequiredView(source, R.id.textMy, "field 'textMy'");
    target.textMy = finder.castView(view, R.id.textMy, "field 'textMy'");
    view = finder.findRequiredView(source, R.id.main_bottom_my_layout, "field 'mainBottomMyLayout' and method 'onViewClicked'");
    target.mainBottomMyLayout = finder.castView(view, R.id.main_bottom_my_layout, "field 'mainBottomMyLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, in the same order. The click listeners stay attached to the
   * views themselves, since nothing here removes them.
   */
  @Override public void unbind(T target) {
    target.mainViewPager = null;
    target.imgHome = null;
    target.txtHome = null;
    target.mainBottomHomeLayout = null;
    target.imgCalendar = null;
    target.textCalendar = null;
    target.mainBottomCalendarLayout = null;
    target.imgMap = null;
    target.textMap = null;
    target.mainBottomMapLayout = null;
    target.imgHealth = null;
    target.textHealth = null;
    target.mainBottomHealthLayout = null;
    target.imgMy = null;
    target.textMy = null;
    target.mainBottomMyLayout = null;
  }
}
