/*
 * Binds the fragment's views from the inflated layout: each id is looked up, cast to the field's
 * declared type and stored on the target. Six of the views (the location icon, the four shortcut
 * layouts and the "more" text) also get a click listener that forwards to the target's single
 * onViewClicked handler. bind must run after inflation and before the fragment touches these
 * fields. unbind clears the same fields so the fragment stops referencing a destroyed view
 * hierarchy.
 */
package com.galrinix.app.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.galrinix.app.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class RingLakeGameHomeFragment$$ViewBinder<T extends RingLakeGameHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is stored on the target before its listener
    // is attached.
    View view;
    // findRequiredView throws when the id is absent from the layout. The description string names
    // the field and method so that error says which binding failed.
    view = finder.findRequiredView(source, R.id.ring_home_location_img, "field 'ringHomeLocationImg' and method 'onViewClicked'");
    target.ringHomeLocationImg = finder.<ImageView>castView(view, R.id.ring_home_location_img, "field 'ringHomeLocationImg'");
    // ButterKnife's debouncing listener drops a repeat click that arrives while an earlier click
    // is still being dispatched, so a double tap does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, which tells the clicked view apart by its id.
        target.onViewClicked(p0);
      }
    });
    // The banner gets no click listener here; taps on its items go through the delegate the
    // fragment installs.
    view = finder.findRequiredView(source, R.id.ring_lake_home_banner, "field 'banner'");
    target.banner = finder.<BGABanner>castView(view, R.id.ring_lake_home_banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.ring_home_personnel_information_layout, "field 'ringHomePersonnelInformationLayout' and method 'onViewClicked'");
    target.ringHomePersonnelInformationLayout = finder.<LinearLayout>castView(view, R.id.ring_home_personnel_information_layout, "field 'ringHomePersonnelInformationLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ring_home_stage_sign_layout, "field 'ringHomeStageSignLayout' and method 'onViewClicked'");
    target.ringHomeStageSignLayout = finder.<LinearLayout>castView(view, R.id.ring_home_stage_sign_layout, "field 'ringHomeStageSignLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ring_home_hotel_information_layout, "field 'ringHomeHotelInformationLayout' and method 'onViewClicked'");
    target.ringHomeHotelInformationLayout = finder.<LinearLayout>castView(view, R.id.ring_home_hotel_information_layout, "field 'ringHomeHotelInformationLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ring_home_meal_ticket_information_layout, "field 'ringHomeMealTicketInformationLayout' and method 'onViewClicked'");
    target.ringHomeMealTicketInformationLayout = finder.<LinearLayout>castView(view, R.id.ring_home_meal_ticket_information_layout, "field 'ringHomeMealTicketInformationLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ring_lake_home_location_bbtext, "field 'ringLakeHomeLocationBbtext'");
    target.ringLakeHomeLocationBbtext = finder.<BubbleTextView>castView(view, R.id.ring_lake_home_location_bbtext, "field 'ringLakeHomeLocationBbtext'");
    // The list view is bound but not scrolled by itself; the fragment's layout manager turns its
    // vertical scrolling off.
    view = finder.findRequiredView(source, R.id.ring_home_listview, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.ring_home_listview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.<PtrClassicFrameLayout>castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.ring_lake_game_home_more_text, "field 'ringLakeGameHomeMoreText' and method 'onViewClicked'");
    target.ringLakeGameHomeMoreText = finder.<TextView>castView(view, R.id.ring_lake_game_home_more_text, "field 'ringLakeGameHomeMoreText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_home_scrollview, "field 'mainHomeScrollview'");
    target.mainHomeScrollview = finder.<ScrollView>castView(view, R.id.main_home_scrollview, "field 'mainHomeScrollview'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here, in the same order. A field added to bind needs a
    // matching line here.
    target.ringHomeLocationImg = null;
    target.banner = null;
    target.ringHomePersonnelInformationLayout = null;
    target.ringHomeStageSignLayout = null;
    target.ringHomeHotelInformationLayout = null;
    target.ringHomeMealTicketInformationLayout = null;
    target.ringLakeHomeLocationBbtext = null;
    target.recyclerView = null;
    target.mPtrFrame = null;
    target.ringLakeGameHomeMoreText = null;
    target.mainHomeScrollview = null;
  }
}
