/*
 * Connects SocialBodyInstructorActivity to its layout. bind looks up each annotated id in source
 * through finder, casts the view into the matching field of target, and hooks the back and
 * right-image views to onViewClicked. unbind clears those fields again.
 */
package com.galrinix.app.mvp.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;

public class SocialBodyInstructorActivity$$ViewBinder<T extends SocialBodyInstructorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent and quotes this description in its message;
    // titlebar_back gets both a field and a click handler.
    view = finder.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
    target.titlebarBack = finder.castView(view, R.id.titlebar_back, "field 'titlebarBack'");
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_title, "field 'titlebarTitle'");
    target.titlebarTitle = finder.castView(view, R.id.titlebar_title, "field 'titlebarTitle'");
    view = finder.findRequiredView(source, R.id.titlebar_right_img, "field 'titlebarRightImg' and method 'onViewClicked'");
    target.titlebarRightImg = finder.castView(view, R.id.titlebar_right_img, "field 'titlebarRightImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.magic_indicator_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.magic_indicator_viewpager, "field 'viewPager'");
  }

  /**
   * Nulls every field bind assigned, so the activity stops referencing the views.
   */
  @Override public void unbind(T target) {
    target.titlebarBack = null;
    target.titlebarTitle = null;
    target.titlebarRightImg = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
