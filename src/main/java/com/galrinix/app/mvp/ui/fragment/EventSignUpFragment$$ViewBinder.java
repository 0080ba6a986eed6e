/*
 * Binds the RecyclerView and the pull-to-refresh frame of EventSignUpFragment's layout into its
 * fields, and nulls both on unbind.
 */
package com.galrinix.app.mvp.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galrinix.app.R;

public class EventSignUpFragment$$ViewBinder<T extends com.galrinix.app.mvp.ui.fragment.EventSignUpFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if either id is missing from the layout.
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
