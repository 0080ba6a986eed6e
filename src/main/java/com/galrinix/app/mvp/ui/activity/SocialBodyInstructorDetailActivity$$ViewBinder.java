/*
 * Attaches SocialBodyInstructorDetailActivity's fields to the views of its layout. bind finds each
 * id in source, casts the view to the field's type and gives only the back button a click handler.
 * unbind drops every reference.
 */
package com.galrinix.app.mvp.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;

/**
 * The type parameter T lets this binding serve SocialBodyInstructorDetailActivity or any subclass
 * of it.
 */
public class SocialBodyInstructorDetailActivity$$ViewBinder<T extends SocialBodyInstructorDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks the id, naming the field and method from this
    // description string in its message.
    view = finder.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
    target.titlebarBack = finder.castView(view, R.id.titlebar_back, "field 'titlebarBack'");
    // Debounced, so a quick double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no parameters here, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_title, "field 'titlebarTitle'");
    target.titlebarTitle = finder.castView(view, R.id.titlebar_title, "field 'titlebarTitle'");
    // castView turns the view into a RoundImageView; a layout view of another type makes this step
    // fail and report the quoted field name.
    view = finder.findRequiredView(source, R.id.social_body_instuctor_detail_headImg, "field 'socialBodyInstuctorDetailHeadImg'");
    target.socialBodyInstuctorDetailHeadImg = finder.castView(view, R.id.social_body_instuctor_detail_headImg, "field 'socialBodyInstuctorDetailHeadImg'");
    // The remaining lookups fill the name, sex, birthday, nation, level, project and id-number
    // text fields, none of which get listeners.
    view = finder.findRequiredView(source, R.id.social_body_instuctor_detail_name_text, "field 'socialBodyInstuctorDetailNameText'");
    target.socialBodyInstuctorDetailNameText = finder.castView(view, R.id.social_body_instuctor_detail_name_text, "field 'socialBodyInstuctorDetailNameText'");
    view = finder.findRequiredView(source, R.id.social_body_instuctor_detail_sex_text, "field 'socialBodyInstuctorDetailSexText'");
    target.socialBodyInstuctorDetailSexText = finder.castView(view, R.id.social_body_instuctor_detail_sex_text, "field 'socialBodyInstuctorDetailSexText'");
    view = finder.findRequiredView(source, R.id.social_body_instuctor_detail_birthday_text, "field 'socialBodyInstuctorDetailBirthdayText'");
    target.socialBodyInstuctorDetailBirthdayText = finder.castView(view, R.id.social_body_instuctor_detail_birthday_text, "field 'socialBodyInstuctorDetailBirthdayText'");
    view = finder.findRequiredView(source, R.id.social_body_instuctor_detail_national_text, "field 'socialBodyInstuctorDetailNationalText'");
    target.socialBodyInstuctorDetailNationalText = finder.castView(view, R.id.social_body_instuctor_detail_national_text, "field 'socialBodyInstuctorDetailNationalText'");
    view = finder.findRequiredView(source, R.id.social_body_instuctor_detail_level_text, "field 'socialBodyInstuctorDetailLevelText'");
    target.socialBodyInstuctorDetailLevelText = finder.castView(view, R.id.social_body_instuctor_detail_level_text, "field 'socialBodyInstuctorDetailLevelText'");
    view = finder.findRequiredView(source, R.id.social_body_instuctor_detail_peoject_text, "field 'socialBodyInstuctorDetailPeojectText'");
    target.socialBodyInstuctorDetailPeojectText = finder.castView(view, R.id.social_body_instuctor_detail_peoject_text, "field 'socialBodyInstuctorDetailPeojectText'");
    view = finder.findRequiredView(source, R.id.social_body_instuctor_detail_id_number_text, "field 'socialBodyInstuctorDetailIdNumberText'");
    target.socialBodyInstuctorDetailIdNumberText = finder.castView(view, R.id.social_body_instuctor_detail_id_number_text, "field 'socialBodyInstuctorDetailIdNumberText'");
  }

  /**
   * Clears all ten fields, the same set bind assigned, so a later access finds null rather than a
   * view from a discarded layout.
   */
  @Override public void unbind(T target) {
    target.titlebarBack = null;
    target.titlebarTitle = null;
    target.socialBodyInstuctorDetailHeadImg = null;
    target.socialBodyInstuctorDetailNameText = null;
    target.socialBodyInstuctorDetailSexText = null;
    target.socialBodyInstuctorDetailBirthdayText = null;
    target.socialBodyInstuctorDetailNationalText = null;
    target.socialBodyInstuctorDetailLevelText = null;
    target.socialBodyInstuctorDetailPeojectText = null;
    target.socialBodyInstuctorDetailIdNumberText = null;
  }
}
