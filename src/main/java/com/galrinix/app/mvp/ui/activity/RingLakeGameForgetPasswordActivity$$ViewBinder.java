/*
 * Binds the seven views of RingLakeGameForgetPasswordActivity and releases them on unbind. bind
 * finds each required view in the source and casts it into its target field. The back icon,
 * get-code button and next button each get a debouncing listener that hands the view to
 * onViewClicked. The four edit texts get no listener; they are only read when a click happens.
 */
package com.galrinix.app.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class RingLakeGameForgetPasswordActivity$$ViewBinder<T extends com.galrinix.app.mvp.ui.activity.RingLakeGameForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up in declaration order. A missing id fails with the quoted field name, and
   * the fields bound before it stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Only three views carry a method in their description, and only those three receive click
    // listeners.
    view = finder.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
    target.titlebarBack = finder.castView(view, R.id.titlebar_back, "field 'titlebarBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ring_lake_game_forget_mobile_edit, "field 'ringLakeGameForgetMobileEdit'");
    target.ringLakeGameForgetMobileEdit = finder.castView(view, R.id.ring_lake_game_forget_mobile_edit, "field 'ringLakeGameForgetMobileEdit'");
    view = finder.findRequiredView(source, R.id.ring_lake_game_forget_yzm_edit, "field 'ringLakeGameForgetYzmEdit'");
    target.ringLakeGameForgetYzmEdit = finder.castView(view, R.id.ring_lake_game_forget_yzm_edit, "field 'ringLakeGameForgetYzmEdit'");
    // The debounce matters here: a rapid second tap could otherwise request a second code before
    // the countdown disables the button.
    view = finder.findRequiredView(source, R.id.ring_lake_game_forget_yzm_btn, "field 'ringLakeGameForgetYzmBtn' and method 'onViewClicked'");
    target.ringLakeGameForgetYzmBtn = finder.castView(view, R.id.ring_lake_game_forget_yzm_btn, "field 'ringLakeGameForgetYzmBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ring_lake_game_forget_password_edit, "field 'ringLakeGameForgetPasswordEdit'");
    target.ringLakeGameForgetPasswordEdit = finder.castView(view, R.id.ring_lake_game_forget_password_edit, "field 'ringLakeGameForgetPasswordEdit'");
    view = finder.findRequiredView(source, R.id.ring_lake_game_forget_confirm_password_edit, "field 'ringLakeGameForgetConfirmPasswordEdit'");
    target.ringLakeGameForgetConfirmPasswordEdit = finder.castView(view, R.id.ring_lake_game_forget_confirm_password_edit, "field 'ringLakeGameForgetConfirmPasswordEdit'");
    // A debounced click on next runs the full form validation once in onViewClicked.
    view = finder.findRequiredView(source, R.id.ring_lake_game_forget_next_btn, "field 'ringLakeGameForgetNextBtn' and method 'onViewClicked'");
    target.ringLakeGameForgetNextBtn = finder.castView(view, R.id.ring_lake_game_forget_next_btn, "field 'ringLakeGameForgetNextBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls all seven fields that bind assigned, so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.titlebarBack = null;
    target.ringLakeGameForgetMobileEdit = null;
    target.ringLakeGameForgetYzmEdit = null;
    target.ringLakeGameForgetYzmBtn = null;
    target.ringLakeGameForgetPasswordEdit = null;
    target.ringLakeGameForgetConfirmPasswordEdit = null;
    target.ringLakeGameForgetNextBtn = null;
  }
}
