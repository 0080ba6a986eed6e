/*
 * Connects the feedback screen's views to its activity. bind finds four views by id, casts each to
 * its field's type and attaches a forwarding click listener to the back icon and the submit text.
 * unbind clears those four fields.
 */
package com.galrinix.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with an error containing the description string when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
    target.titlebarBack = finder.castView(view, R.id.titlebar_back, "field 'titlebarBack'");
    // Both clickable views forward to the single onViewClicked, which tells them apart by id. The
    // debouncing listener ignores a second tap before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_title, "field 'titlebarTitle'");
    target.titlebarTitle = finder.castView(view, R.id.titlebar_title, "field 'titlebarTitle'");
    // The right title-bar text acts as the submit action, so it gets a listener.
    view = finder.findRequiredView(source, R.id.titlebar_text_right, "field 'titlebarTextRight' and method 'onViewClicked'");
    target.titlebarTextRight = finder.castView(view, R.id.titlebar_text_right, "field 'titlebarTextRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_edittext, "field 'feedbackEdittext'");
    target.feedbackEdittext = finder.castView(view, R.id.feedback_edittext, "field 'feedbackEdittext'");
  }

  @Override
  public void unbind(T target) {
    target.titlebarBack = null;
    target.titlebarTitle = null;
    target.titlebarTextRight = null;
    target.feedbackEdittext = null;
  }
}
