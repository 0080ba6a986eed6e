package com.galrinix.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;
import com.galrinix.app.widget.NoScroolViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Connects EventActivity's four view fields to its layout by id and wires the back button. bind
 * looks up each required view, casts it to the field's type and stores it. The back view gets a
 * debounced listener that calls onViewClicked, and unbind sets the four fields back to null.
 */
public class EventActivity$$ViewBinder<T extends EventActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup both fills titlebarBack and receives the click listener, which is why the
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
    target.titlebarBack = finder.castView(view, R.id.titlebar_back, "field 'titlebarBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_title, "field 'titlebarTitle'");
    target.titlebarTitle = finder.castView(view, R.id.titlebar_title, "field 'titlebarTitle'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    // The field is typed NoScroolViewPager, so the view with this id must be that class or
    // castView fails.
    view = finder.findRequiredView(source, R.id.magic_indicator_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.magic_indicator_viewpager, "field 'viewPager'");
  }

  /**
   * Nulls each field bound above. The click listener on the back view stays attached.
   */
  @Override public void unbind(T target) {
    target.titlebarBack = null;
    target.titlebarTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
