/*
 * Looks up the list view and pull-to-refresh frame by id in the inflated layout, casts each onto
 * the fragment's field, and on unbind nulls both fields so the fragment keeps no views.
 */
package com.galrinix.app.mvp.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galrinix.app.R;

public class InformationListViewFragment$$ViewBinder<T extends InformationListViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only used in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.mPtrFrame = null;
  }
}
