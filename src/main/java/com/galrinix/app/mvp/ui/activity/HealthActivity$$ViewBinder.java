/*
 * Looks up each required view of a HealthActivity by resource id, casts it to the field's type and
 * stores it in the matching field, then clears those fields again on unbind. The activity's code
 * can only use these fields after bind has run, because nothing else fills them. The back button,
 * the right title text and the sports-knowledge row each get a click listener, and all three
 * forward to the activity's single onViewClicked.
 */
package com.galrinix.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds every view field of HealthActivity by id and routes the two title-bar clicks and the
 * sports-knowledge row to onViewClicked.
 */
public class HealthActivity$$ViewBinder<T extends HealthActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with an error naming the quoted field or method if the id
     * is absent from the layout, so a renamed or removed id surfaces at bind time rather than as a
     * later null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each listener is attached to whatever view it
        // holds at that moment.
        View view;
        view = finder.findRequiredView(source, R.id.titlebar_title, "field 'titlebarTitle'");
        target.titlebarTitle = finder.castView(view, R.id.titlebar_title, "field 'titlebarTitle'");
        view = finder.findRequiredView(source, R.id.titlebar_text_right, "field 'titlebarTextRight' and method 'onViewClicked'");
        target.titlebarTextRight = finder.castView(view, R.id.titlebar_text_right, "field 'titlebarTextRight'");
        // The debouncing listener makes a rapid double tap run the handler once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
        target.titlebarBack = finder.castView(view, R.id.titlebar_back, "field 'titlebarBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        // The sports-knowledge row is looked up only to attach its click listener and has no
        // field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.main_health_sports_knowledge_layout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls exactly the ten fields that bind assigned; the click listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.titlebarTitle = null;
        target.titlebarTextRight = null;
        target.toolbar = null;
        target.titlebarBack = null;
        target.mainHealthHeightText = null;
        target.mainHealthWeightText = null;
        target.mainHealthBIMText = null;
        target.mainHealthHealthText = null;
        target.mainHealthSymptomsText = null;
        target.mainHealthAdviceText = null;
    }
}
