/*
 * Connects MovementDataActivity's @Bind fields to views in its inflated layout and routes
 * back-arrow clicks to onViewClicked. bind must run after setContentView, because every lookup is
 * required. unbind clears the same fields so the activity no longer holds its views.
 */
package com.galrinix.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;

public class MovementDataActivity$$ViewBinder<T extends MovementDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent; the text names the field and method so the
    // error shows which binding broke.
    view = finder.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
    target.titlebarBack = finder.castView(view, R.id.titlebar_back, "field 'titlebarBack'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // once, passing on the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each pair looks up one id and casts it to the field's declared type; a type mismatch fails
    // at castView, naming the field.
    view = finder.findRequiredView(source, R.id.titlebar_title, "field 'titlebarTitle'");
    target.titlebarTitle = finder.castView(view, R.id.titlebar_title, "field 'titlebarTitle'");
    view = finder.findRequiredView(source, R.id.movement_data_opinion_text, "field 'movementDataOpinionText'");
    target.movementDataOpinionText = finder.castView(view, R.id.movement_data_opinion_text, "field 'movementDataOpinionText'");
    view = finder.findRequiredView(source, R.id.movement_data_step_num_text, "field 'movementDataStepNumText'");
    target.movementDataStepNumText = finder.castView(view, R.id.movement_data_step_num_text, "field 'movementDataStepNumText'");
    view = finder.findRequiredView(source, R.id.movement_data_distance_text, "field 'movementDataDistanceText'");
    target.movementDataDistanceText = finder.castView(view, R.id.movement_data_distance_text, "field 'movementDataDistanceText'");
    view = finder.findRequiredView(source, R.id.movement_data_cal_text, "field 'movementDataCalText'");
    target.movementDataCalText = finder.castView(view, R.id.movement_data_cal_text, "field 'movementDataCalText'");
  }

  @Override
  public void unbind(T target) {
    // Fields are set to null in the same set bind filled; onViewClicked is not touched.
    target.titlebarBack = null;
    target.titlebarTitle = null;
    target.movementDataOpinionText = null;
    target.movementDataStepNumText = null;
    target.movementDataDistanceText = null;
    target.movementDataCalText = null;
  }
}
