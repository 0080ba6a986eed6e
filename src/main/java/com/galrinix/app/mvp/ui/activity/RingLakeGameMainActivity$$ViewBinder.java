/*
 * Binds the main game screen's views into the activity's package-visible fields and wires the
 * three bottom-bar containers to its click handler. bind looks up each view by resource id through
 * the Finder, casts it to the field's declared type and assigns it. The quoted descriptions name
 * the field, and any method, for the error raised when a view is missing. unbind clears the same
 * ten fields. bind must run after the activity's layout is set, which the activity does right
 * after setContentView.
 */
package com.galrinix.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;
import com.galrinix.app.widget.NoScroolViewPager;
import com.zhy.autolayout.AutoFrameLayout;

public class RingLakeGameMainActivity$$ViewBinder<T extends RingLakeGameMainActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView throws rather than returning null when an id is absent from the layout, so
   * every field below is non-null once bind returns. castView converts the view to whatever type
   * the assignment target expects.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_ring_lake_game_viewpager, "field 'activityRingLakeGameViewpager'");
    target.activityRingLakeGameViewpager = finder.castView(view, R.id.activity_ring_lake_game_viewpager, "field 'activityRingLakeGameViewpager'");
    view = finder.findRequiredView(source, R.id.ring_lake_bottom_top_layout, "field 'ringLakeBottomTopLayout'");
    target.ringLakeBottomTopLayout = finder.castView(view, R.id.ring_lake_bottom_top_layout, "field 'ringLakeBottomTopLayout'");
    view = finder.findRequiredView(source, R.id.ringImgHome, "field 'ringImgHome'");
    target.ringImgHome = finder.castView(view, R.id.ringImgHome, "field 'ringImgHome'");
    view = finder.findRequiredView(source, R.id.ringTxtHome, "field 'ringTxtHome'");
    target.ringTxtHome = finder.castView(view, R.id.ringTxtHome, "field 'ringTxtHome'");
    view = finder.findRequiredView(source, R.id.ring_lake_bottom_home_layout, "field 'ringLakeBottomHomeLayout' and method 'onViewClicked'");
    target.ringLakeBottomHomeLayout = finder.castView(view, R.id.ring_lake_bottom_home_layout, "field 'ringLakeBottomHomeLayout'");
    // The home, my and scan containers each get the same listener shape forwarding to
    // onViewClicked, which tells them apart by view id. The debouncing base ignores further clicks
    // until a runnable it posts to the view has run, so a fast double tap acts only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ringImgMy, "field 'ringImgMy'");
    target.ringImgMy = finder.castView(view, R.id.ringImgMy, "field 'ringImgMy'");
    view = finder.findRequiredView(source, R.id.ringTextMy, "field 'ringTextMy'");
    target.ringTextMy = finder.castView(view, R.id.ringTextMy, "field 'ringTextMy'");
    view = finder.findRequiredView(source, R.id.ring_lake_bottom_my_layout, "field 'ringLakeBottomMyLayout' and method 'onViewClicked'");
    target.ringLakeBottomMyLayout = finder.castView(view, R.id.ring_lake_bottom_my_layout, "field 'ringLakeBottomMyLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ring_home_bottom, "field 'ringHomeBottom'");
    target.ringHomeBottom = finder.castView(view, R.id.ring_home_bottom, "field 'ringHomeBottom'");
    view = finder.findRequiredView(source, R.id.ring_lake_bottom_scan_layout, "field 'ringLakeBottomScanLayout' and method 'onViewClicked'");
    target.ringLakeBottomScanLayout = finder.castView(view, R.id.ring_lake_bottom_scan_layout, "field 'ringLakeBottomScanLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls the ten bound fields so the activity holds no view references after teardown. The click
   * listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.activityRingLakeGameViewpager = null;
    target.ringLakeBottomTopLayout = null;
    target.ringImgHome = null;
    target.ringTxtHome = null;
    target.ringLakeBottomHomeLayout = null;
    target.ringImgMy = null;
    target.ringTextMy = null;
    target.ringLakeBottomMyLayout = null;
    target.ringHomeBottom = null;
    target.ringLakeBottomScanLayout = null;
  }
}
