/*
 * Wires the map screen's layout views into the fragment's fields and attaches its click handlers,
 * in the form ButterKnife expects of a view binder. bind() looks up each view by resource id in
 * the given source, casts it to the field's declared type and stores it on the target. Five of
 * those views also get a click listener that forwards to the target's onClick, and the title bar
 * search icon additionally calls onViewClicked. unbind() releases the field references, so bind
 * must run before any of these fields are used.
 */
package com.galrinix.app.mvp.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;

public class MapFragment$$ViewBinder<T extends com.galrinix.app.mvp.ui.main.MapFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which fails with an error naming the quoted field
   * and method when the id is absent from the layout, so every view listed here must exist in the
   * inflated layout; the description strings serve only that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_title, "field 'titlebarTitle'");
    target.titlebarTitle = finder.castView(view, R.id.titlebar_title, "field 'titlebarTitle'");
    // This one view is bound to a field and to two methods, so its single listener calls both in
    // turn: onClick first with the clicked view, then the no-argument onViewClicked.
    view = finder.findRequiredView(source, R.id.titlebar_right_img, "field 'titlebarRightImg', method 'onClick', and method 'onViewClicked'");
    target.titlebarRightImg = finder.castView(view, R.id.titlebar_right_img, "field 'titlebarRightImg'");
    // DebouncingOnClickListener drops further clicks on any debounced view until the current click
    // has been handled and the main thread re-enables clicks, so a fast double tap runs the
    // handlers once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.titlebar_text_right, "field 'titlebarTextRight' and method 'onClick'");
    target.titlebarTextRight = finder.castView(view, R.id.titlebar_text_right, "field 'titlebarTextRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The map view has to be assigned here, because the fragment forwards onCreate and later
    // lifecycle calls to this field right after binding.
    view = finder.findRequiredView(source, R.id.map, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.route_ride_img, "field 'routeRideImg'");
    target.routeRideImg = finder.castView(view, R.id.route_ride_img, "field 'routeRideImg'");
    view = finder.findRequiredView(source, R.id.route_walk_img, "field 'routeWalkImg'");
    target.routeWalkImg = finder.castView(view, R.id.route_walk_img, "field 'routeWalkImg'");
    view = finder.findRequiredView(source, R.id.route_diver_img, "field 'routeDiverImg'");
    target.routeDiverImg = finder.castView(view, R.id.route_diver_img, "field 'routeDiverImg'");
    view = finder.findRequiredView(source, R.id.routemap_choose, "field 'routemapChoose'");
    target.routemapChoose = finder.castView(view, R.id.routemap_choose, "field 'routemapChoose'");
    view = finder.findRequiredView(source, R.id.routemap_header, "field 'mHeadLayout'");
    target.mHeadLayout = finder.castView(view, R.id.routemap_header, "field 'mHeadLayout'");
    view = finder.findRequiredView(source, R.id.route_walk_layout, "field 'routeWalkLayout' and method 'onClick'");
    target.routeWalkLayout = finder.castView(view, R.id.route_walk_layout, "field 'routeWalkLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.route_ride_layout, "field 'routeRideLayout' and method 'onClick'");
    target.routeRideLayout = finder.castView(view, R.id.route_ride_layout, "field 'routeRideLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.route_diver_layout, "field 'routeDiverLayout' and method 'onClick'");
    target.routeDiverLayout = finder.castView(view, R.id.route_diver_layout, "field 'routeDiverLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.route_walk_text, "field 'routeWalkText'");
    target.routeWalkText = finder.castView(view, R.id.route_walk_text, "field 'routeWalkText'");
    view = finder.findRequiredView(source, R.id.route_ride_text, "field 'routeRideText'");
    target.routeRideText = finder.castView(view, R.id.route_ride_text, "field 'routeRideText'");
    view = finder.findRequiredView(source, R.id.route_diver_text, "field 'routeDiverText'");
    target.routeDiverText = finder.castView(view, R.id.route_diver_text, "field 'routeDiverText'");
    view = finder.findRequiredView(source, R.id.bus_result_list, "field 'busResultList'");
    target.busResultList = finder.castView(view, R.id.bus_result_list, "field 'busResultList'");
    view = finder.findRequiredView(source, R.id.bus_result, "field 'busResult'");
    target.busResult = finder.castView(view, R.id.bus_result, "field 'busResult'");
  }

  /**
   * Only the field references are set to null; the listeners attached in bind remain on the view
   * objects themselves.
   */
  @Override public void unbind(T target) {
    target.titlebarTitle = null;
    target.titlebarRightImg = null;
    target.titlebarTextRight = null;
    target.mMapView = null;
    target.routeRideImg = null;
    target.routeWalkImg = null;
    target.routeDiverImg = null;
    target.routemapChoose = null;
    target.mHeadLayout = null;
    target.routeWalkLayout = null;
    target.routeRideLayout = null;
    target.routeDiverLayout = null;
    target.routeWalkText = null;
    target.routeRideText = null;
    target.routeDiverText = null;
    target.busResultList = null;
    target.busResult = null;
  }
}
