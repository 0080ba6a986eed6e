/*
 * Connects PersonalCollectionListActivity's @Bind fields to views in its layout and routes
 * back-arrow clicks to the no-argument onViewClicked. All five lookups are required, so the layout
 * must hold every id. unbind clears those fields again.
 */
package com.galrinix.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.classic.common.MultipleStatusView;
import com.galrinix.app.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PersonalCollectionListActivity$$ViewBinder<T extends PersonalCollectionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here, and the message names both the field and the click method bound to
    // this view.
    view = finder.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
    target.titlebarBack = finder.castView(view, R.id.titlebar_back, "field 'titlebarBack'");
    // Clicks are debounced, and the clicked view is dropped because the target method takes no
    // arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_title, "field 'titlebarTitle'");
    target.titlebarTitle = finder.castView(view, R.id.titlebar_title, "field 'titlebarTitle'");
    // The list, refresh frame and status view are found and cast like the title views; a wrong
    // view type fails at castView.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.multiplestatusview, "field 'multiplestatusview'");
    target.multiplestatusview = finder.castView(view, R.id.multiplestatusview, "field 'multiplestatusview'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind assigned.
    target.titlebarBack = null;
    target.titlebarTitle = null;
    target.listView = null;
    target.mPtrFrame = null;
    target.multiplestatusview = null;
  }
}
