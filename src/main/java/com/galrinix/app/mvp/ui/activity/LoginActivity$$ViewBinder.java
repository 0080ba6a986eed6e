/*
 * Looks up each view of the login screen by resource id in the given source, casts it to the type
 * of the matching LoginActivity field and stores it there. Nine of those views are also wired to
 * the activity's single onViewClicked handler. Each click reaches the handler with the clicked
 * view, so the handler tells the buttons apart by id. bind must run before the activity touches
 * any of these fields, and unbind sets all fifteen back to null.
 */
package com.galrinix.app.mvp.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup. Each lookup fails at once, with the quoted
   * description, if the id is absent from source. A layout lacking any one of the fifteen ids
   * therefore stops binding there rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the handler method because this view feeds both;
    // the text is only used in the failure message.
    view = finder.findRequiredView(source, R.id.login_username_text, "field 'loginUsernameText' and method 'onViewClicked'");
    target.loginUsernameText = finder.castView(view, R.id.login_username_text, "field 'loginUsernameText'");
    // The debouncing listener drops a further click that arrives before its re-enable step has run
    // on the main thread, so a quick double tap calls onViewClicked once. The same wrapper is
    // repeated for each clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_mobile_text, "field 'loginMobileText' and method 'onViewClicked'");
    target.loginMobileText = finder.castView(view, R.id.login_mobile_text, "field 'loginMobileText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit fields and the two layouts are bound as fields only, with no listener, since the
    // handler reads their text or toggles their visibility instead of reacting to taps on them.
    view = finder.findRequiredView(source, R.id.login_username_mobie_edit, "field 'loginUsernameMobieEdit'");
    target.loginUsernameMobieEdit = finder.castView(view, R.id.login_username_mobie_edit, "field 'loginUsernameMobieEdit'");
    view = finder.findRequiredView(source, R.id.login_username_password_edit, "field 'loginUsernamePasswordEdit'");
    target.loginUsernamePasswordEdit = finder.castView(view, R.id.login_username_password_edit, "field 'loginUsernamePasswordEdit'");
    view = finder.findRequiredView(source, R.id.login_password_according_img, "field 'loginPasswordAccordingImg' and method 'onViewClicked'");
    target.loginPasswordAccordingImg = finder.castView(view, R.id.login_password_according_img, "field 'loginPasswordAccordingImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_username_layout, "field 'loginUsernameLayout'");
    target.loginUsernameLayout = finder.castView(view, R.id.login_username_layout, "field 'loginUsernameLayout'");
    view = finder.findRequiredView(source, R.id.login_mobile_message_btn, "field 'loginMobileMessageBtn' and method 'onViewClicked'");
    target.loginMobileMessageBtn = finder.castView(view, R.id.login_mobile_message_btn, "field 'loginMobileMessageBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_mobile_verification_code_phone_edit, "field 'loginMobileVerificationCodePhoneEdit'");
    target.loginMobileVerificationCodePhoneEdit = finder.castView(view, R.id.login_mobile_verification_code_phone_edit, "field 'loginMobileVerificationCodePhoneEdit'");
    view = finder.findRequiredView(source, R.id.login_mobile_verification_code_edit, "field 'loginMobileVerificationCodeEdit'");
    target.loginMobileVerificationCodeEdit = finder.castView(view, R.id.login_mobile_verification_code_edit, "field 'loginMobileVerificationCodeEdit'");
    view = finder.findRequiredView(source, R.id.login_next_btn, "field 'loginNextBtn' and method 'onViewClicked'");
    target.loginNextBtn = finder.castView(view, R.id.login_next_btn, "field 'loginNextBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_mobile_layout, "field 'loginMobileLayout'");
    target.loginMobileLayout = finder.castView(view, R.id.login_mobile_layout, "field 'loginMobileLayout'");
    view = finder.findRequiredView(source, R.id.login_free_registered, "field 'loginFreeRegistered' and method 'onViewClicked'");
    target.loginFreeRegistered = finder.castView(view, R.id.login_free_registered, "field 'loginFreeRegistered'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_forget_password, "field 'loginForgetPassword' and method 'onViewClicked'");
    target.loginForgetPassword = finder.castView(view, R.id.login_forget_password, "field 'loginForgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two third-party icons go through the same handler, which starts a platform authorization
    // instead of a server call.
    view = finder.findRequiredView(source, R.id.login_third_weixin, "field 'loginThirdWeixin' and method 'onViewClicked'");
    target.loginThirdWeixin = finder.castView(view, R.id.login_third_weixin, "field 'loginThirdWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_third_qq, "field 'loginThirdQq' and method 'onViewClicked'");
    target.loginThirdQq = finder.castView(view, R.id.login_third_qq, "field 'loginThirdQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the fifteen fields assigned in bind so the activity stops holding the views; the
   * click listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.loginUsernameText = null;
    target.loginMobileText = null;
    target.loginUsernameMobieEdit = null;
    target.loginUsernamePasswordEdit = null;
    target.loginPasswordAccordingImg = null;
    target.loginUsernameLayout = null;
    target.loginMobileMessageBtn = null;
    target.loginMobileVerificationCodePhoneEdit = null;
    target.loginMobileVerificationCodeEdit = null;
    target.loginNextBtn = null;
    target.loginMobileLayout = null;
    target.loginFreeRegistered = null;
    target.loginForgetPassword = null;
    target.loginThirdWeixin = null;
    target.loginThirdQq = null;
  }
}
