/*
 * Connects PersonalInformationActivity's annotated fields to views in its layout and wires up its
 * click handler. bind looks up each id through the Finder on the given source, then casts the view
 * into the target's field. For the back and right title views, it also installs a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind clears every field, so each
 * assignment here depends on the layout holding that id with a matching view type.
 */
package com.galrinix.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;
import com.galrinix.app.widget.RoundImageView;

public class PersonalInformationActivity$$ViewBinder<T extends PersonalInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting this description, when the id is missing from the layout.
    // Every id bound here must therefore exist in activity_personal_information.
    view = finder.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
    target.titlebarBack = finder.castView(view, R.id.titlebar_back, "field 'titlebarBack'");
    // The debouncing wrapper suppresses rapid repeat clicks, so a quick double tap on back or edit
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title view gets no listener, since only back and the right text are named in the
    // activity's OnClick list.
    view = finder.findRequiredView(source, R.id.titlebar_title, "field 'titlebarTitle'");
    target.titlebarTitle = finder.castView(view, R.id.titlebar_title, "field 'titlebarTitle'");
    view = finder.findRequiredView(source, R.id.titlebar_text_right, "field 'titlebarTextRight' and method 'onViewClicked'");
    target.titlebarTextRight = finder.castView(view, R.id.titlebar_text_right, "field 'titlebarTextRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView checks the view against the field's RoundImageView type. A layout declaring another
    // view class at this id fails here during binding rather than later when the avatar is loaded.
    view = finder.findRequiredView(source, R.id.personal_information_edit_headImg, "field 'personalInformationEditHeadImg'");
    target.personalInformationEditHeadImg = finder.castView(view, R.id.personal_information_edit_headImg, "field 'personalInformationEditHeadImg'");
    view = finder.findRequiredView(source, R.id.personal_information_edit_nickName_text, "field 'personalInformationEditNickNameText'");
    target.personalInformationEditNickNameText = finder.castView(view, R.id.personal_information_edit_nickName_text, "field 'personalInformationEditNickNameText'");
    view = finder.findRequiredView(source, R.id.personal_information_edit_height_text, "field 'personalInformationEditHeightText'");
    target.personalInformationEditHeightText = finder.castView(view, R.id.personal_information_edit_height_text, "field 'personalInformationEditHeightText'");
    view = finder.findRequiredView(source, R.id.personal_information_edit_weight_text, "field 'personalInformationEditWeightText'");
    target.personalInformationEditWeightText = finder.castView(view, R.id.personal_information_edit_weight_text, "field 'personalInformationEditWeightText'");
    view = finder.findRequiredView(source, R.id.personal_information_edit_birthday_text, "field 'personalInformationEditBirthdayText'");
    target.personalInformationEditBirthdayText = finder.castView(view, R.id.personal_information_edit_birthday_text, "field 'personalInformationEditBirthdayText'");
    view = finder.findRequiredView(source, R.id.personal_information_edit_sex_text, "field 'personalInformationEditSexText'");
    target.personalInformationEditSexText = finder.castView(view, R.id.personal_information_edit_sex_text, "field 'personalInformationEditSexText'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views and still
    // hold the target.
    target.titlebarBack = null;
    target.titlebarTitle = null;
    target.titlebarTextRight = null;
    target.personalInformationEditHeadImg = null;
    target.personalInformationEditNickNameText = null;
    target.personalInformationEditHeightText = null;
    target.personalInformationEditWeightText = null;
    target.personalInformationEditBirthdayText = null;
    target.personalInformationEditSexText = null;
  }
}
