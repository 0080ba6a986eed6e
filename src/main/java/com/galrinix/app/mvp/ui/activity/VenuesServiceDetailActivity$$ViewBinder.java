/*
 * Connects VenuesServiceDetailActivity's annotated fields to real views. bind looks up each view
 * id in the given source, casts the view to the field's type and stores it on the target. It also
 * gives the four clickable views a listener that forwards to onViewClicked. unbind clears the same
 * fields. bind has to run before the activity reads any of these fields, and after unbind they are
 * null again, so any later access fails.
 */
package com.galrinix.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;
import com.galrinix.app.widget.ObservableScrollView;
import com.galrinix.app.widget.RatingBarView;
import com.zhy.autolayout.AutoLinearLayout;

public class VenuesServiceDetailActivity$$ViewBinder<T extends VenuesServiceDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how ids are resolved inside source; the target only receives the resulting
   * views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, using the description text in its error. Every
    // view listed here must therefore exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_main_topImg, "field 'mTopImg'");
    // castView turns the found View into the field's declared type, here an ImageView.
    target.mTopImg = finder.castView(view, R.id.tv_main_topImg, "field 'mTopImg'");
    view = finder.findRequiredView(source, R.id.venues_service_detail_title_text, "field 'venuesServiceDetailTitleText'");
    target.venuesServiceDetailTitleText = finder.castView(view, R.id.venues_service_detail_title_text, "field 'venuesServiceDetailTitleText'");
    view = finder.findRequiredView(source, R.id.venues_service_detail_place_text, "field 'venuesServiceDetailPlaceText'");
    target.venuesServiceDetailPlaceText = finder.castView(view, R.id.venues_service_detail_place_text, "field 'venuesServiceDetailPlaceText'");
    view = finder.findRequiredView(source, R.id.venues_service_detail_service_text, "field 'venuesServiceDetailServiceText'");
    target.venuesServiceDetailServiceText = finder.castView(view, R.id.venues_service_detail_service_text, "field 'venuesServiceDetailServiceText'");
    view = finder.findRequiredView(source, R.id.venues_service_detail_bus_text, "field 'venuesServiceDetailBusText'");
    target.venuesServiceDetailBusText = finder.castView(view, R.id.venues_service_detail_bus_text, "field 'venuesServiceDetailBusText'");
    // The description names both the field and the handler method, because this view is both
    // stored and made clickable.
    view = finder.findRequiredView(source, R.id.venues_service_detail_mobile_text, "field 'venuesServiceDetailMobileText' and method 'onViewClicked'");
    target.venuesServiceDetailMobileText = finder.castView(view, R.id.venues_service_detail_mobile_text, "field 'venuesServiceDetailMobileText'");
    // The debouncing listener ignores a click that arrives while a previous one is still pending,
    // so a rapid double tap reaches onViewClicked once. All four listeners share that handler,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.venues_service_detail_introduction_text, "field 'venuesServiceDetailIntroductionText'");
    target.venuesServiceDetailIntroductionText = finder.castView(view, R.id.venues_service_detail_introduction_text, "field 'venuesServiceDetailIntroductionText'");
    view = finder.findRequiredView(source, R.id.sv_main_content, "field 'mObservableScrollView'");
    target.mObservableScrollView = finder.castView(view, R.id.sv_main_content, "field 'mObservableScrollView'");
    view = finder.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
    target.ivHeaderBack = finder.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is wired for clicks even though initView hides it.
    view = finder.findRequiredView(source, R.id.iv_forword_img, "field 'ivForwordImg' and method 'onViewClicked'");
    target.ivForwordImg = finder.castView(view, R.id.iv_forword_img, "field 'ivForwordImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_collection_img, "field 'ivCollectionImg' and method 'onViewClicked'");
    target.ivCollectionImg = finder.castView(view, R.id.iv_collection_img, "field 'ivCollectionImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_header_content, "field 'mHeaderContent'");
    target.mHeaderContent = finder.castView(view, R.id.ll_header_content, "field 'mHeaderContent'");
    // The rating bar is bound last; it has no click handler.
    view = finder.findRequiredView(source, R.id.custom_ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.custom_ratingbar, "field 'ratingbar'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.mTopImg = null;
    target.venuesServiceDetailTitleText = null;
    target.venuesServiceDetailPlaceText = null;
    target.venuesServiceDetailServiceText = null;
    target.venuesServiceDetailBusText = null;
    target.venuesServiceDetailMobileText = null;
    target.venuesServiceDetailIntroductionText = null;
    target.mObservableScrollView = null;
    target.ivHeaderBack = null;
    target.ivForwordImg = null;
    target.ivCollectionImg = null;
    target.mHeaderContent = null;
    target.ratingbar = null;
  }
}
