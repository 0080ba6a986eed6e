/*
 * Connects the information screen's fields to its layout. bind finds each required view by id,
 * casts it to the field's type and stores it on the activity, and it gives the back arrow a click
 * listener that calls onViewClicked. unbind clears the four fields afterwards.
 */
package com.galrinix.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;
import com.galrinix.app.widget.NoScroolViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RingLakeGameInformationActivity$$ViewBinder<T extends RingLakeGameInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // renamed id shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
    target.titlebarBack = finder.<ImageView>castView(view, R.id.titlebar_back, "field 'titlebarBack'");
    // The debouncing listener drops taps that arrive before the previous tap has been handled, so
    // a quick double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_title, "field 'titlebarTitle'");
    target.titlebarTitle = finder.<TextView>castView(view, R.id.titlebar_title, "field 'titlebarTitle'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.<MagicIndicator>castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.magic_indicator_viewpager, "field 'viewPager'");
    target.viewPager = finder.<NoScroolViewPager>castView(view, R.id.magic_indicator_viewpager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views, while the back arrow's
    // listener stays on the view itself.
    target.titlebarBack = null;
    target.titlebarTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
