/*
 * Looks up each view of the home fragment's layout by id in source, casts it and stores it in the
 * matching HomeFragment field. It also points nine of those views at the fragment's single
 * onViewClicked handler. bind must run before the fragment uses any of these fields. unbind sets
 * the same seventeen fields back to null, so code that reads them must not run afterwards. The
 * description strings appear only in the exception text when a view is missing or has the wrong
 * type.
 */
package com.galrinix.app.mvp.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;

/**
 * The type parameter lets the same binder serve HomeFragment or any subclass, because it writes
 * only fields that a subclass inherits.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener below attaches to whatever view this
    // local holds at that moment, so a listener has to be set before the local is reassigned.
    View view;
    // findRequiredView throws an exception naming the description if the id is absent from source.
    // A layout that lacks any of these ids therefore stops binding at that point, and the fields
    // after it stay unset.
    view = finder.findRequiredView(source, R.id.titlebar_title, "field 'titlebarTitle'");
    target.titlebarTitle = finder.castView(view, R.id.titlebar_title, "field 'titlebarTitle'");
    // This description names both the field and the click method, so the error for a missing view
    // shows which handler depended on it.
    view = finder.findRequiredView(source, R.id.titlebar_right_img, "field 'titlebarRightImg' and method 'onViewClicked'");
    target.titlebarRightImg = finder.castView(view, R.id.titlebar_right_img, "field 'titlebarRightImg'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still pending
    // on the main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Every clickable view forwards to the same onViewClicked, which tells them apart by view
        // id, so these ids must match the cases in its switch.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.main_home_scrollview, "field 'mainHomeScrollview'");
    target.mainHomeScrollview = finder.castView(view, R.id.main_home_scrollview, "field 'mainHomeScrollview'");
    view = finder.findRequiredView(source, R.id.main_home_listview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.main_home_listview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.home_layout_information, "field 'homeLayoutInformation' and method 'onViewClicked'");
    target.homeLayoutInformation = finder.castView(view, R.id.home_layout_information, "field 'homeLayoutInformation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_layout_venues_service, "field 'homeLayoutVenuesService' and method 'onViewClicked'");
    target.homeLayoutVenuesService = finder.castView(view, R.id.home_layout_venues_service, "field 'homeLayoutVenuesService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_layout_event_activity, "field 'homeLayoutEventActivity' and method 'onViewClicked'");
    target.homeLayoutEventActivity = finder.castView(view, R.id.home_layout_event_activity, "field 'homeLayoutEventActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_layout_scientific_fitness, "field 'homeLayoutScientificFitness' and method 'onViewClicked'");
    target.homeLayoutScientificFitness = finder.castView(view, R.id.home_layout_scientific_fitness, "field 'homeLayoutScientificFitness'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_layout_social_organization, "field 'homeLayoutSocialOrganization' and method 'onViewClicked'");
    target.homeLayoutSocialOrganization = finder.castView(view, R.id.home_layout_social_organization, "field 'homeLayoutSocialOrganization'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_ring_lake_game_img, "field 'homeRingLakeGameImg' and method 'onViewClicked'");
    target.homeRingLakeGameImg = finder.castView(view, R.id.home_ring_lake_game_img, "field 'homeRingLakeGameImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The two recommendation images get no listener here; the fragment attaches theirs only when
    // recommendation data arrives.
    view = finder.findRequiredView(source, R.id.home_layout_recommend1, "field 'homeLayoutRecommend1'");
    target.homeLayoutRecommend1 = finder.castView(view, R.id.home_layout_recommend1, "field 'homeLayoutRecommend1'");
    view = finder.findRequiredView(source, R.id.home_layout_recommend2, "field 'homeLayoutRecommend2'");
    target.homeLayoutRecommend2 = finder.castView(view, R.id.home_layout_recommend2, "field 'homeLayoutRecommend2'");
    view = finder.findRequiredView(source, R.id.home_map_img, "field 'homeMapImg' and method 'onViewClicked'");
    target.homeMapImg = finder.castView(view, R.id.home_map_img, "field 'homeMapImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_more_text, "field 'homeMoreText' and method 'onViewClicked'");
    target.homeMoreText = finder.castView(view, R.id.home_more_text, "field 'homeMoreText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.main_home_location_text, "field 'mainHomeLocationText'");
    target.mainHomeLocationText = finder.castView(view, R.id.main_home_location_text, "field 'mainHomeLocationText'");
  }

  /**
   * Clears the same seventeen fields that bind filled, so the fragment no longer holds the
   * destroyed view tree. The click listeners set in bind are not removed from the views.
   */
  @Override
  public void unbind(T target) {
    target.titlebarTitle = null;
    target.titlebarRightImg = null;
    target.banner = null;
    target.mainHomeScrollview = null;
    target.recyclerView = null;
    target.homeLayoutInformation = null;
    target.homeLayoutVenuesService = null;
    target.homeLayoutEventActivity = null;
    target.homeLayoutScientificFitness = null;
    target.homeLayoutSocialOrganization = null;
    target.homeRingLakeGameImg = null;
    target.homeLayoutRecommend1 = null;
    target.homeLayoutRecommend2 = null;
    target.homeMapImg = null;
    target.homeMoreText = null;
    target.mPtrFrame = null;
    target.mainHomeLocationText = null;
  }
}
