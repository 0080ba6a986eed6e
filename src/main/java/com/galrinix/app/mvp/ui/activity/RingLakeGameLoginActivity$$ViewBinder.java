/*
 * Connects the login screen's six fields to its layout. Each view is looked up by id, cast to the
 * field's type and stored on the activity, and unbind clears all six fields. The next button, the
 * forgot-password text and the registration text each get their own debouncing listener. All three
 * forward the clicked view to the same onViewClicked, which tells them apart by id.
 */
package com.galrinix.app.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.angcyo.HighlightTextView;
import com.galrinix.app.R;

public class RingLakeGameLoginActivity$$ViewBinder<T extends RingLakeGameLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description, so a layout
    // change shows up when the screen opens instead of as a null field later.
    view = finder.findRequiredView(source, R.id.ring_lake_game_login_username_edit, "field 'ringLakeGameLoginUsernameEdit'");
    target.ringLakeGameLoginUsernameEdit = finder.<EditText>castView(view, R.id.ring_lake_game_login_username_edit, "field 'ringLakeGameLoginUsernameEdit'");
    view = finder.findRequiredView(source, R.id.ring_lake_game_login_password_edit, "field 'ringLakeGameLoginPasswordEdit'");
    target.ringLakeGameLoginPasswordEdit = finder.<EditText>castView(view, R.id.ring_lake_game_login_password_edit, "field 'ringLakeGameLoginPasswordEdit'");
    view = finder.findRequiredView(source, R.id.ring_lake_game_login_username_layout, "field 'ringLakeGameLoginUsernameLayout'");
    // The username layout is bound as a field only and gets no click listener.
    target.ringLakeGameLoginUsernameLayout = finder.<LinearLayout>castView(view, R.id.ring_lake_game_login_username_layout, "field 'ringLakeGameLoginUsernameLayout'");
    view = finder.findRequiredView(source, R.id.login_next_btn, "field 'loginNextBtn' and method 'onViewClicked'");
    target.loginNextBtn = finder.<TextView>castView(view, R.id.login_next_btn, "field 'loginNextBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, so view.getId() in onViewClicked matches login_next_btn
        // and the login branch runs.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ring_lake_game_login_forget_password, "field 'ringLakeGameLoginForgetPassword' and method 'onViewClicked'");
    target.ringLakeGameLoginForgetPassword = finder.<TextView>castView(view, R.id.ring_lake_game_login_forget_password, "field 'ringLakeGameLoginForgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ring_lake_game_login_registered_text, "field 'ringLakeGameLoginRegisteredText' and method 'onViewClicked'");
    target.ringLakeGameLoginRegisteredText = finder.<HighlightTextView>castView(view, R.id.ring_lake_game_login_registered_text, "field 'ringLakeGameLoginRegisteredText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Setting every field to null releases the activity's hold on the views, while the listeners
    // set in bind stay attached to the views.
    target.ringLakeGameLoginUsernameEdit = null;
    target.ringLakeGameLoginPasswordEdit = null;
    target.ringLakeGameLoginUsernameLayout = null;
    target.loginNextBtn = null;
    target.ringLakeGameLoginForgetPassword = null;
    target.ringLakeGameLoginRegisteredText = null;
  }
}
