/*
 * Copies each view of the association details layout into the matching field of the activity and
 * sets up its click handling, using ButterKnife's finder. bind looks each view up by ID, casts it
 * to the field's type and stores it on the target. The back and collection images also get a
 * debouncing listener that forwards the click to the activity's onViewClicked. unbind sets the
 * same nine fields back to null. Lookups use findRequiredView, so a missing ID fails binding, and
 * the quoted description names the field in that error.
 */
package com.galrinix.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;
import com.galrinix.app.widget.ObservableScrollView;
import com.zhy.autolayout.AutoLinearLayout;

public class AssociationDetailsActivity$$ViewBinder<T extends AssociationDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_main_topImg, "field 'mTopImg'");
    target.mTopImg = finder.<ImageView>castView(view, R.id.tv_main_topImg, "field 'mTopImg'");
    view = finder.findRequiredView(source, R.id.sv_main_content, "field 'mObservableScrollView'");
    target.mObservableScrollView = finder.<ObservableScrollView>castView(view, R.id.sv_main_content, "field 'mObservableScrollView'");
    // The description names both the field and the handler because this view serves both, so a
    // missing view reports both uses.
    view = finder.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
    target.ivHeaderBack = finder.<ImageView>castView(view, R.id.iv_header_back, "field 'ivHeaderBack'");
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This image is only bound as a field; no listener is set on it, unlike the back and
    // collection images.
    view = finder.findRequiredView(source, R.id.iv_forword_img, "field 'ivForwordImg'");
    target.ivForwordImg = finder.<ImageView>castView(view, R.id.iv_forword_img, "field 'ivForwordImg'");
    view = finder.findRequiredView(source, R.id.iv_collection_img, "field 'ivCollectionImg' and method 'onViewClicked'");
    target.ivCollectionImg = finder.<ImageView>castView(view, R.id.iv_collection_img, "field 'ivCollectionImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_header_content, "field 'mHeaderContent'");
    target.mHeaderContent = finder.<AutoLinearLayout>castView(view, R.id.ll_header_content, "field 'mHeaderContent'");
    view = finder.findRequiredView(source, R.id.association_details_title_text, "field 'associationDetailsTitleText'");
    target.associationDetailsTitleText = finder.<TextView>castView(view, R.id.association_details_title_text, "field 'associationDetailsTitleText'");
    view = finder.findRequiredView(source, R.id.association_details_service_project_text, "field 'associationDetailsServiceProjectText'");
    target.associationDetailsServiceProjectText = finder.<TextView>castView(view, R.id.association_details_service_project_text, "field 'associationDetailsServiceProjectText'");
    view = finder.findRequiredView(source, R.id.association_details_introduce_text, "field 'associationDetailsIntroduceText'");
    target.associationDetailsIntroduceText = finder.<TextView>castView(view, R.id.association_details_introduce_text, "field 'associationDetailsIntroduceText'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTopImg = null;
    target.mObservableScrollView = null;
    target.ivHeaderBack = null;
    target.ivForwordImg = null;
    target.ivCollectionImg = null;
    target.mHeaderContent = null;
    target.associationDetailsTitleText = null;
    target.associationDetailsServiceProjectText = null;
    target.associationDetailsIntroduceText = null;
  }
}
