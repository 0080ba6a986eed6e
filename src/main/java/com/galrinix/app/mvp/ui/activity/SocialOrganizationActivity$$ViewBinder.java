/*
 * Binds SocialOrganizationActivity's back button, title and two entry layouts from source into
 * target's fields. Clicks on the back button and both layouts go to the same onViewClicked, which
 * tells them apart by view id; unbind clears the four fields.
 */
package com.galrinix.app.mvp.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;

public class SocialOrganizationActivity$$ViewBinder<T extends SocialOrganizationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup: a missing id fails with the quoted field and method names.
    view = finder.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
    target.titlebarBack = finder.castView(view, R.id.titlebar_back, "field 'titlebarBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is bound as a field only, with no listener.
    view = finder.findRequiredView(source, R.id.titlebar_title, "field 'titlebarTitle'");
    target.titlebarTitle = finder.castView(view, R.id.titlebar_title, "field 'titlebarTitle'");
    view = finder.findRequiredView(source, R.id.social_organization_association_layout, "field 'socialOrganizationAssociationLayout' and method 'onViewClicked'");
    target.socialOrganizationAssociationLayout = finder.castView(view, R.id.social_organization_association_layout, "field 'socialOrganizationAssociationLayout'");
    // Each clickable view gets its own debouncing listener, so rapid repeated taps on one entry
    // start only one detail list screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.social_organization_club_layout, "field 'socialOrganizationClubLayout' and method 'onViewClicked'");
    target.socialOrganizationClubLayout = finder.castView(view, R.id.social_organization_club_layout, "field 'socialOrganizationClubLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Resets the same four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.titlebarBack = null;
    target.titlebarTitle = null;
    target.socialOrganizationAssociationLayout = null;
    target.socialOrganizationClubLayout = null;
  }
}
