/*
 * Binds the health screen's ten view fields and two click handlers from its layout, and clears the
 * fields on unbind. bind looks up each id with findRequiredView and casts it to the field's type.
 * For the edit label and the sports-knowledge block it also attaches a DebouncingOnClickListener
 * that forwards to onViewClicked or onSportsKnowledgeClicked on the fragment. The quoted
 * descriptions only feed the error thrown when a view is missing or has the wrong type.
 */
package com.galrinix.app.mvp.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class HealthFragment$$ViewBinder<T extends HealthFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_title, "field 'titlebarTitle'");
    target.titlebarTitle = finder.castView(view, R.id.titlebar_title, "field 'titlebarTitle'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.titlebar_text_right, "field 'titlebarTextRight' and method 'onViewClicked'");
    target.titlebarTextRight = finder.castView(view, R.id.titlebar_text_right, "field 'titlebarTextRight'");
    // The debouncing listener ignores further taps until the current one has been dispatched, so a
    // quick double tap opens the edit screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.titlebar_right_img, "field 'titlebarRightImg'");
    target.titlebarRightImg = finder.castView(view, R.id.titlebar_right_img, "field 'titlebarRightImg'");
    view = finder.findRequiredView(source, R.id.main_health_height_text, "field 'mainHealthHeightText'");
    target.mainHealthHeightText = finder.castView(view, R.id.main_health_height_text, "field 'mainHealthHeightText'");
    view = finder.findRequiredView(source, R.id.main_health_weight_text, "field 'mainHealthWeightText'");
    target.mainHealthWeightText = finder.castView(view, R.id.main_health_weight_text, "field 'mainHealthWeightText'");
    view = finder.findRequiredView(source, R.id.main_health_BIM_text, "field 'mainHealthBIMText'");
    target.mainHealthBIMText = finder.castView(view, R.id.main_health_BIM_text, "field 'mainHealthBIMText'");
    view = finder.findRequiredView(source, R.id.main_health_health_text, "field 'mainHealthHealthText'");
    target.mainHealthHealthText = finder.castView(view, R.id.main_health_health_text, "field 'mainHealthHealthText'");
    view = finder.findRequiredView(source, R.id.main_health_symptoms_text, "field 'mainHealthSymptomsText'");
    target.mainHealthSymptomsText = finder.castView(view, R.id.main_health_symptoms_text, "field 'mainHealthSymptomsText'");
    view = finder.findRequiredView(source, R.id.main_health_advice_text, "field 'mainHealthAdviceText'");
    target.mainHealthAdviceText = finder.castView(view, R.id.main_health_advice_text, "field 'mainHealthAdviceText'");
    // This layout is looked up only to attach a listener and no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.main_health_sports_knowledge_layout, "method 'onSportsKnowledgeClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSportsKnowledgeClicked();
      }
    });
  }

  /**
   * Nulls the same ten fields that bind set. The click listeners are not removed here and stay
   * attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.titlebarTitle = null;
    target.titlebarTextRight = null;
    target.toolbar = null;
    target.titlebarRightImg = null;
    target.mainHealthHeightText = null;
    target.mainHealthWeightText = null;
    target.mainHealthBIMText = null;
    target.mainHealthHealthText = null;
    target.mainHealthSymptomsText = null;
    target.mainHealthAdviceText = null;
  }
}
