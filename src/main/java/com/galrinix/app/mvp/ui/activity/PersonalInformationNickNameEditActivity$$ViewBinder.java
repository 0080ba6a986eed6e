/*
 * Binds PersonalInformationNickNameEditActivity's three title-bar views and its nickname EditText
 * by id. It routes clicks on back and the right title text to onViewClicked through debouncing
 * listeners, and unbind nulls all four fields.
 */
package com.galrinix.app.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;

public class PersonalInformationNickNameEditActivity$$ViewBinder<T extends PersonalInformationNickNameEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
    target.titlebarBack = finder.castView(view, R.id.titlebar_back, "field 'titlebarBack'");
    // The same handler serves both title views, and onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // castView requires the view at nickName_edit to be an EditText. Otherwise binding fails as
    // soon as the activity calls ButterKnife.bind in onCreate.
    view = finder.findRequiredView(source, R.id.nickName_edit, "field 'nickNameEdit'");
    target.nickNameEdit = finder.castView(view, R.id.nickName_edit, "field 'nickNameEdit'");
  }

  @Override
  public void unbind(T target) {
    // The fields are nulled, but the listeners set in bind stay attached to the views.
    target.titlebarBack = null;
    target.titlebarTitle = null;
    target.titlebarTextRight = null;
    target.nickNameEdit = null;
  }
}
