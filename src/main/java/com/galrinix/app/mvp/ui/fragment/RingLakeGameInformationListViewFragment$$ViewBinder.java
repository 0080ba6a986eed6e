/*
 * Copies the fragment's list view and pull-to-refresh frame into its fields in bind, going through
 * the finder, which checks that each id exists and casts it to the field's type. Unbind nulls both
 * fields again, so the fragment holds no views of a torn-down layout.
 */
package com.galrinix.app.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galrinix.app.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class RingLakeGameInformationListViewFragment$$ViewBinder<T extends com.galrinix.app.mvp.ui.fragment.RingLakeGameInformationListViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
