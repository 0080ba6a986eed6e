/*
 * Wires the sign-up activity's layout views into its fields and routes taps back to it. bind looks
 * up each view by resource id in the source, casts it to the field's type and stores it on the
 * target. It attaches a debounced click listener to the four views that forward to onViewClicked,
 * and unbind later clears every field bind set. bind must run after the layout is in place,
 * because a missing view makes the lookup throw instead of leaving a field null.
 */
package com.galrinix.app.mvp.ui.activity;

import android.view.View;

import com.galrinix.app.R;

/**
 * The type parameter is the activity class, so the binder can write straight into its
 * package-visible fields; the fields set here must match the annotated fields declared on the
 * activity.
 */
public class IWantToSignUpActivity$$ViewBinder<T extends com.galrinix.app.mvp.ui.activity.IWantToSignUpActivity> implements butterknife.ButterKnife.ViewBinder<T> {


  /**
   * source is the object the Finder searches, here the activity itself; each lookup pairs a
   * resource id with a description that ButterKnife puts into the exception message when the view
   * is absent or has the wrong type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back arrow is both stored and made clickable, so it is found once and the same view gets
    // the listener.
    view = finder.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
    target.titlebarBack = finder.castView(view, R.id.titlebar_back, "field 'titlebarBack'");
    // DebouncingOnClickListener drops further clicks until a re-enable posted to the main thread
    // runs, so a fast double tap reaches onViewClicked once; the view is passed along so the
    // activity can switch on its id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display and input views get no listener; the activity only reads or sets their text.
    view = finder.findRequiredView(source, R.id.titlebar_title, "field 'titlebarTitle'");
    target.titlebarTitle = finder.castView(view, R.id.titlebar_title, "field 'titlebarTitle'");
    view = finder.findRequiredView(source, R.id.i_want_sign_up_title_text, "field 'iWantSignUpTitleText'");
    target.iWantSignUpTitleText = finder.castView(view, R.id.i_want_sign_up_title_text, "field 'iWantSignUpTitleText'");
    view = finder.findRequiredView(source, R.id.i_want_sign_up_name_edit, "field 'iWantSignUpNmaeEdit'");
    target.iWantSignUpNmaeEdit = finder.castView(view, R.id.i_want_sign_up_name_edit, "field 'iWantSignUpNmaeEdit'");
    view = finder.findRequiredView(source, R.id.i_want_sign_up_papers_text, "field 'iWantSignUpPapersText'");
    target.iWantSignUpPapersText = finder.castView(view, R.id.i_want_sign_up_papers_text, "field 'iWantSignUpPapersText'");
    // Tapping this row, not the text inside it, is what opens the document-type picker in the
    // activity.
    view = finder.findRequiredView(source, R.id.i_want_sign_up_papers_layout, "field 'iWantSignUpPapersLayout' and method 'onViewClicked'");
    target.iWantSignUpPapersLayout = finder.castView(view, R.id.i_want_sign_up_papers_layout, "field 'iWantSignUpPapersLayout'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.i_want_sign_up_papersnumber_edit, "field 'iWantSignUpPapersnumberEdit'");
    target.iWantSignUpPapersnumberEdit = finder.castView(view, R.id.i_want_sign_up_papersnumber_edit, "field 'iWantSignUpPapersnumberEdit'");
    view = finder.findRequiredView(source, R.id.i_want_sign_up_birthday_text, "field 'iWantSignUpBirthdayText'");
    target.iWantSignUpBirthdayText = finder.castView(view, R.id.i_want_sign_up_birthday_text, "field 'iWantSignUpBirthdayText'");
    // Same pattern for the birthday row, which the activity answers by showing its date picker.
    view = finder.findRequiredView(source, R.id.i_want_sign_up_birthday_layout, "field 'iWantSignUpBirthdayLayout' and method 'onViewClicked'");
    target.iWantSignUpBirthdayLayout = finder.castView(view, R.id.i_want_sign_up_birthday_layout, "field 'iWantSignUpBirthdayLayout'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.i_want_sign_up_mobile_edit, "field 'iWantSignUpMobileEdit'");
    target.iWantSignUpMobileEdit = finder.castView(view, R.id.i_want_sign_up_mobile_edit, "field 'iWantSignUpMobileEdit'");
    view = finder.findRequiredView(source, R.id.i_want_sign_up_job_edit, "field 'iWantSignUpJobEdit'");
    target.iWantSignUpJobEdit = finder.castView(view, R.id.i_want_sign_up_job_edit, "field 'iWantSignUpJobEdit'");
    view = finder.findRequiredView(source, R.id.i_want_sign_up_email_edit, "field 'iWantSignUpEmailEdit'");
    target.iWantSignUpEmailEdit = finder.castView(view, R.id.i_want_sign_up_email_edit, "field 'iWantSignUpEmailEdit'");
    view = finder.findRequiredView(source, R.id.i_want_sign_up_address_edit, "field 'iWantSignUpAddressEdit'");
    target.iWantSignUpAddressEdit = finder.castView(view, R.id.i_want_sign_up_address_edit, "field 'iWantSignUpAddressEdit'");
    view = finder.findRequiredView(source, R.id.i_want_sign_up_postcode_edit, "field 'iWantSignUpPostcodeEdit'");
    target.iWantSignUpPostcodeEdit = finder.castView(view, R.id.i_want_sign_up_postcode_edit, "field 'iWantSignUpPostcodeEdit'");
    view = finder.findRequiredView(source, R.id.i_want_sign_up_bestresult_edit, "field 'iWantSignUpBestresultEdit'");
    target.iWantSignUpBestresultEdit = finder.castView(view, R.id.i_want_sign_up_bestresult_edit, "field 'iWantSignUpBestresultEdit'");
    view = finder.findRequiredView(source, R.id.i_want_sign_up_onemember_personal_edit, "field 'iWantSignUpOnememberPersonalEdit'");
    target.iWantSignUpOnememberPersonalEdit = finder.castView(view, R.id.i_want_sign_up_onemember_personal_edit, "field 'iWantSignUpOnememberPersonalEdit'");
    // The submit control is the last clickable view; its id selects the validation branch of
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.i_want_sign_up_next_btn, "field 'iWantSignUpNextBtn' and method 'onViewClicked'");
    target.iWantSignUpNextBtn = finder.castView(view, R.id.i_want_sign_up_next_btn, "field 'iWantSignUpNextBtn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Drops the references so the activity no longer holds the views; the click listeners stay
   * attached, and the fields read null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.titlebarBack = null;
    target.titlebarTitle = null;
    target.iWantSignUpTitleText = null;
    target.iWantSignUpNmaeEdit = null;
    target.iWantSignUpPapersText = null;
    target.iWantSignUpPapersLayout = null;
    target.iWantSignUpPapersnumberEdit = null;
    target.iWantSignUpBirthdayText = null;
    target.iWantSignUpBirthdayLayout = null;
    target.iWantSignUpMobileEdit = null;
    target.iWantSignUpJobEdit = null;
    target.iWantSignUpEmailEdit = null;
    target.iWantSignUpAddressEdit = null;
    target.iWantSignUpPostcodeEdit = null;
    target.iWantSignUpBestresultEdit = null;
    target.iWantSignUpOnememberPersonalEdit = null;
    target.iWantSignUpNextBtn = null;
  }
}
