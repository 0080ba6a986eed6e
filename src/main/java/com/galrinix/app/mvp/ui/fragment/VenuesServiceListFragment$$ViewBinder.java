/*
 * Connects the venue service list fragment to its layout. bind looks up each required view by id
 * in the given source, casts it to the field's type and stores it on the target. It also gives the
 * three sort labels click listeners that pass the clicked view on to the target's onViewClicked.
 * unbind sets the same five fields back to null, so it belongs after bind; the click listeners
 * stay on the views.
 */
package com.galrinix.app.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class VenuesServiceListFragment$$ViewBinder<T extends com.galrinix.app.mvp.ui.fragment.VenuesServiceListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted field when the id is missing from
    // the source, so binding stops at the first absent view.
    view = finder.findRequiredView(source, R.id.fragment_venues_service_listview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_venues_service_listview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
    // The message names both the field and the click method, because this one view feeds both.
    view = finder.findRequiredView(source, R.id.venues_service_comprehensive_text, "field 'venuesServiceComprehensiveText' and method 'onViewClicked'");
    target.venuesServiceComprehensiveText = finder.castView(view, R.id.venues_service_comprehensive_text, "field 'venuesServiceComprehensiveText'");
    // DebouncingOnClickListener drops a click that comes right after one it has just handled, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.venues_service_distance_text, "field 'venuesServiceDistanceText' and method 'onViewClicked'");
    target.venuesServiceDistanceText = finder.castView(view, R.id.venues_service_distance_text, "field 'venuesServiceDistanceText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.venues_service_evaluation_text, "field 'venuesServiceEvaluationText' and method 'onViewClicked'");
    target.venuesServiceEvaluationText = finder.castView(view, R.id.venues_service_evaluation_text, "field 'venuesServiceEvaluationText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners made in bind still hold the target.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.mPtrFrame = null;
    target.venuesServiceComprehensiveText = null;
    target.venuesServiceDistanceText = null;
    target.venuesServiceEvaluationText = null;
  }
}
