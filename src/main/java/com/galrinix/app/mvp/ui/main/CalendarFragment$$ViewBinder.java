/*
 * Binds the calendar fragment's three view fields from its inflated layout and clears them again.
 * bind looks up each id, casts it to the field's type and stores it on the fragment. The quoted
 * text only feeds the error thrown when a view is missing or has the wrong type.
 */
package com.galrinix.app.mvp.ui.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrinix.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CalendarFragment$$ViewBinder<T extends CalendarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_title, "field 'titlebarTitle'");
    target.titlebarTitle = finder.castView(view, R.id.titlebar_title, "field 'titlebarTitle'");
    view = finder.findRequiredView(source, R.id.fragment_main_calendar_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.fragment_main_calendar_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
  }

  /**
   * Nulls the same three fields that bind set, so the fragment keeps no views after its view is
   * torn down.
   */
  @Override
  public void unbind(T target) {
    target.titlebarTitle = null;
    target.viewPager = null;
    target.magicIndicator = null;
  }
}
