/*
 * Connects the event details screen's views to the fields of its activity. bind looks up each view
 * by resource id in the source, casts it to the field's type and stores it on the target. The
 * sign-up button, the back icon and the collection icon also get a click listener that forwards to
 * the target's onViewClicked. unbind clears the same thirteen fields so the activity stops holding
 * the views. bind must run before any bound field is read.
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

/**
 * The type bound T lets one binder serve the activity and any subclass, with each field assigned
 * through the target's own type.
 */
public class EventDetailsActivity$$ViewBinder<T extends EventDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only long enough to cast
    // it and, for some, to attach a listener.
    View view;
    // A required lookup fails with an error that includes the description string when the id is
    // absent from the inflated layout, so a renamed id fails early in bind and not later at first
    // use.
    view = finder.findRequiredView(source, R.id.tv_main_topImg, "field 'mTopImg'");
    target.mTopImg = finder.castView(view, R.id.tv_main_topImg, "field 'mTopImg'");
    view = finder.findRequiredView(source, R.id.event_details_detail_sign_up_btn, "field 'eventDetailsDetailSignUpBtn' and method 'onViewClicked'");
    target.eventDetailsDetailSignUpBtn = finder.castView(view, R.id.event_details_detail_sign_up_btn, "field 'eventDetailsDetailSignUpBtn'");
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so a quick double tap opens the sign-up screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target parameter is final so the anonymous listener can capture it; every click
        // reaches the activity's single onViewClicked, which tells the buttons apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sv_main_content, "field 'mObservableScrollView'");
    target.mObservableScrollView = finder.castView(view, R.id.sv_main_content, "field 'mObservableScrollView'");
    // The back icon shares the same handler as the sign-up button, and finishes the activity
    // there.
    view = finder.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
    target.ivHeaderBack = finder.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_forword_img, "field 'ivForwordimg'");
    target.ivForwordimg = finder.castView(view, R.id.iv_forword_img, "field 'ivForwordimg'");
    // The collection icon gets a listener even though the activity hides it, so the handler only
    // runs if something makes it visible.
    view = finder.findRequiredView(source, R.id.iv_collection_img, "field 'ivCollectionImg' and method 'onViewClicked'");
    target.ivCollectionImg = finder.castView(view, R.id.iv_collection_img, "field 'ivCollectionImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_header_content, "field 'mHeaderContent'");
    target.mHeaderContent = finder.castView(view, R.id.ll_header_content, "field 'mHeaderContent'");
    view = finder.findRequiredView(source, R.id.event_details_detail_title_text, "field 'eventDetailsDetailTitleText'");
    target.eventDetailsDetailTitleText = finder.castView(view, R.id.event_details_detail_title_text, "field 'eventDetailsDetailTitleText'");
    view = finder.findRequiredView(source, R.id.event_details_detail_place_text, "field 'eventDetailsDetailPlaceText'");
    target.eventDetailsDetailPlaceText = finder.castView(view, R.id.event_details_detail_place_text, "field 'eventDetailsDetailPlaceText'");
    view = finder.findRequiredView(source, R.id.event_details_detail_game_time_text, "field 'eventDetailsDetailGameTimeText'");
    target.eventDetailsDetailGameTimeText = finder.castView(view, R.id.event_details_detail_game_time_text, "field 'eventDetailsDetailGameTimeText'");
    view = finder.findRequiredView(source, R.id.event_details_detail_sign_up_time_text, "field 'eventDetailsDetailSignUpTimeText'");
    target.eventDetailsDetailSignUpTimeText = finder.castView(view, R.id.event_details_detail_sign_up_time_text, "field 'eventDetailsDetailSignUpTimeText'");
    view = finder.findRequiredView(source, R.id.event_details_detail_qualification_text, "field 'eventDetailsDetailQualificationText'");
    target.eventDetailsDetailQualificationText = finder.castView(view, R.id.event_details_detail_qualification_text, "field 'eventDetailsDetailQualificationText'");
    view = finder.findRequiredView(source, R.id.event_details_detail_introduction_text, "field 'eventDetailsDetailIntroductionText'");
    target.eventDetailsDetailIntroductionText = finder.castView(view, R.id.event_details_detail_introduction_text, "field 'eventDetailsDetailIntroductionText'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views, which are dropped together
   * with the activity.
   */
  @Override
  public void unbind(T target) {
    target.mTopImg = null;
    target.eventDetailsDetailSignUpBtn = null;
    target.mObservableScrollView = null;
    target.ivHeaderBack = null;
    target.ivForwordimg = null;
    target.ivCollectionImg = null;
    target.mHeaderContent = null;
    target.eventDetailsDetailTitleText = null;
    target.eventDetailsDetailPlaceText = null;
    target.eventDetailsDetailGameTimeText = null;
    target.eventDetailsDetailSignUpTimeText = null;
    target.eventDetailsDetailQualificationText = null;
    target.eventDetailsDetailIntroductionText = null;
  }
}
