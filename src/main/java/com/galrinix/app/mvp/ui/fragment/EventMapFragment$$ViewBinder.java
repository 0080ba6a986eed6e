/*
 * Finds the three views of EventMapFragment's layout in the given source, casts them into the
 * fragment's fields, and wires the two tab labels to the fragment's click methods; unbind later
 * nulls the same fields. ButterKnife.unbind in the fragment's onDestroyView runs that unbind,
 * which is why mMapView is null between views and the fragment's lifecycle methods check it.
 */
package com.galrinix.app.mvp.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;

public class EventMapFragment$$ViewBinder<T extends com.galrinix.app.mvp.ui.fragment.EventMapFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a layout without these ids breaks binding rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.events_surrounding_text, "field 'eventsSurroundingText', method 'onViewClicked', and method 'onClick'");
    target.eventsSurroundingText = finder.castView(view, R.id.events_surrounding_text, "field 'eventsSurroundingText'");
    // Each tap runs onViewClicked first and then onClick, both with the tapped view, and the
    // debouncing listener drops taps that arrive before the previous one has been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
          target.onClick(p0);
        }
      });
    // Same wiring as the first label, so both labels reach both methods and onViewClicked tells
    // them apart by id.
    view = finder.findRequiredView(source, R.id.event_peripheral_activities_text, "field 'eventPeripheralActivitiesText', method 'onViewClicked', and method 'onClick'");
    target.eventPeripheralActivitiesText = finder.castView(view, R.id.event_peripheral_activities_text, "field 'eventPeripheralActivitiesText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
          target.onClick(p0);
        }
      });
    // The map view gets no click listener here; its marker and info-window taps go through the
    // AMap callbacks set in initMap.
    view = finder.findRequiredView(source, R.id.map, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map, "field 'mMapView'");
  }

  @Override
  public void unbind(T target) {
    target.eventsSurroundingText = null;
    target.eventPeripheralActivitiesText = null;
    target.mMapView = null;
  }
}
