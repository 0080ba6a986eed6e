/*
 * Binds the fragment's recyclerView and mPtrFrame fields to views found by ID in its layout,
 * casting each one to the field's type and failing if a view is missing. unbind sets both fields
 * back to null.
 */
package com.galrinix.app.mvp.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galrinix.app.R;

public class EnrollmentFragment$$ViewBinder<T extends com.galrinix.app.mvp.ui.fragment.EnrollmentFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
  }

  @Override
  public void unbind(final T target) {
    target.recyclerView = null;
    target.mPtrFrame = null;
  }
}
