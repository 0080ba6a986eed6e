/*
 * Connects SearchVenuesActivity's four view fields to the layout views with the same ids, and
 * stops with an error if any required view is missing. A tap on the cancel button goes through a
 * debouncing listener to onViewClicked, so a burst of taps finishes the activity only once. unbind
 * sets the same fields to null.
 */
package com.galrinix.app.mvp.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;

public class SearchVenuesActivity$$ViewBinder<T extends com.galrinix.app.mvp.ui.activity.SearchVenuesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_edittext, "field 'searchEdittext'");
    target.searchEdittext = finder.castView(view, R.id.search_edittext, "field 'searchEdittext'");
    view = finder.findRequiredView(source, R.id.search_cancle_btn, "field 'searchCancleBtn' and method 'onViewClicked'");
    target.searchCancleBtn = finder.castView(view, R.id.search_cancle_btn, "field 'searchCancleBtn'");
    // DebouncingOnClickListener drops repeated taps that come in before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the views be freed while the activity object remains.
    target.searchEdittext = null;
    target.searchCancleBtn = null;
    target.listView = null;
    target.mPtrFrame = null;
  }
}
