/*
 * Connects ConstitutionMonitoringListActivity's view fields to its layout. bind looks up each
 * required view by id, casts it to the field's type and stores it on the target. It also hooks the
 * back button to onViewClicked, and unbind clears the same four fields.
 */
package com.galrinix.app.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ConstitutionMonitoringListActivity$$ViewBinder<T extends ConstitutionMonitoringListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is not found, so every bound
    // view must exist in the layout.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
    target.titlebarBack = finder.castView(view, R.id.titlebar_back, "field 'titlebarBack'");
    // DebouncingOnClickListener collapses rapid repeated taps on back into a single onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_title, "field 'titlebarTitle'");
    target.titlebarTitle = finder.castView(view, R.id.titlebar_title, "field 'titlebarTitle'");
  }

  @Override public void unbind(T target) {
    // After unbind, all four view fields read null.
    target.recyclerView = null;
    target.mPtrFrame = null;
    target.titlebarBack = null;
    target.titlebarTitle = null;
  }
}
