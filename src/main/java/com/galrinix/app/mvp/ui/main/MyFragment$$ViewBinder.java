/*
 * Wires the views of MyFragment's layout to its fields and its click handler. bind looks up seven
 * views by id inside source, casts each one to its field's type and stores it on target. The five
 * row layouts also get a debounced click listener that forwards to target.onViewClicked, which
 * tells the rows apart by view id. unbind nulls the same seven fields, so it has to mirror bind
 * whenever a binding is added or removed.
 */
package com.galrinix.app.mvp.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;
import com.galrinix.app.widget.RoundImageView;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the inflated layout; the quoted text only
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.my_userInfo_headimg, "field 'myUserInfoHeadimg'");
    target.myUserInfoHeadimg = finder.castView(view, R.id.my_userInfo_headimg, "field 'myUserInfoHeadimg'");
    view = finder.findRequiredView(source, R.id.my_userInfo_userName, "field 'myUserInfoUserName'");
    target.myUserInfoUserName = finder.castView(view, R.id.my_userInfo_userName, "field 'myUserInfoUserName'");
    view = finder.findRequiredView(source, R.id.my_layout_userInfo, "field 'myLayoutUserInfo' and method 'onViewClicked'");
    target.myLayoutUserInfo = finder.castView(view, R.id.my_layout_userInfo, "field 'myLayoutUserInfo'");
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so a fast double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_layout_health_information, "field 'myLayoutHealthInformation' and method 'onViewClicked'");
    target.myLayoutHealthInformation = finder.castView(view, R.id.my_layout_health_information, "field 'myLayoutHealthInformation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_layout_movement_data, "field 'myLayoutMovementData' and method 'onViewClicked'");
    target.myLayoutMovementData = finder.castView(view, R.id.my_layout_movement_data, "field 'myLayoutMovementData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_layout_personal_collection, "field 'myLayoutPersonalCollection' and method 'onViewClicked'");
    target.myLayoutPersonalCollection = finder.castView(view, R.id.my_layout_personal_collection, "field 'myLayoutPersonalCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_layout_system_setting, "field 'myLayoutSystemSetting' and method 'onViewClicked'");
    target.myLayoutSystemSetting = finder.castView(view, R.id.my_layout_system_setting, "field 'myLayoutSystemSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Dropping these references lets MyFragment.loginEvent detect, through the null name field,
    // that the view is gone after onDestroyView.
    target.myUserInfoHeadimg = null;
    target.myUserInfoUserName = null;
    target.myLayoutUserInfo = null;
    target.myLayoutHealthInformation = null;
    target.myLayoutMovementData = null;
    target.myLayoutPersonalCollection = null;
    target.myLayoutSystemSetting = null;
  }
}
