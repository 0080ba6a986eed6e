/*
 * Binds the change-password layout's views into the activity's fields with ButterKnife's finder,
 * looking each one up by ID, casting it to the field type and storing it. The back image, the
 * get-code button and the next button each get a debouncing listener. Each listener forwards to
 * the single onViewClicked handler, which tells the three apart by view ID. unbind nulls the eight
 * fields. Because findRequiredView is used, any missing ID fails binding and puts the quoted field
 * name in the message.
 */
package com.galrinix.app.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back image is both bound and clickable, so its description names both the field and the
    // method.
    view = finder.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
    target.titlebarBack = finder.<ImageView>castView(view, R.id.titlebar_back, "field 'titlebarBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_title, "field 'titlebarTitle'");
    target.titlebarTitle = finder.<TextView>castView(view, R.id.titlebar_title, "field 'titlebarTitle'");
    view = finder.findRequiredView(source, R.id.change_password_phone_number_edit, "field 'changePasswordPhoneNumberEdit'");
    target.changePasswordPhoneNumberEdit = finder.<EditText>castView(view, R.id.change_password_phone_number_edit, "field 'changePasswordPhoneNumberEdit'");
    view = finder.findRequiredView(source, R.id.change_password_message_edit, "field 'changePasswordMessageEdit'");
    target.changePasswordMessageEdit = finder.<EditText>castView(view, R.id.change_password_message_edit, "field 'changePasswordMessageEdit'");
    // The get-code button is a TextView. Its listener lets onViewClicked request a verification
    // code, and the activity's countdown later disables the button through this field.
    view = finder.findRequiredView(source, R.id.change_password_get_message_btn, "field 'changePasswordGetMessageBtn' and method 'onViewClicked'");
    target.changePasswordGetMessageBtn = finder.<TextView>castView(view, R.id.change_password_get_message_btn, "field 'changePasswordGetMessageBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.change_password_password_edit, "field 'changePasswordPasswordEdit'");
    target.changePasswordPasswordEdit = finder.<EditText>castView(view, R.id.change_password_password_edit, "field 'changePasswordPasswordEdit'");
    view = finder.findRequiredView(source, R.id.change_password_confirm_password_edit, "field 'changePasswordConfirmPasswordEdit'");
    target.changePasswordConfirmPasswordEdit = finder.<EditText>castView(view, R.id.change_password_confirm_password_edit, "field 'changePasswordConfirmPasswordEdit'");
    // The next button gets the same debouncing wrapper, so a rapid double tap submits only once.
    view = finder.findRequiredView(source, R.id.change_password_next_btn, "field 'changePasswordNextBtn' and method 'onViewClicked'");
    target.changePasswordNextBtn = finder.<TextView>castView(view, R.id.change_password_next_btn, "field 'changePasswordNextBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to the views; the click listeners stay on
   * the views.
   */
  @Override public void unbind(T target) {
    target.titlebarBack = null;
    target.titlebarTitle = null;
    target.changePasswordPhoneNumberEdit = null;
    target.changePasswordMessageEdit = null;
    target.changePasswordGetMessageBtn = null;
    target.changePasswordPasswordEdit = null;
    target.changePasswordConfirmPasswordEdit = null;
    target.changePasswordNextBtn = null;
  }
}
