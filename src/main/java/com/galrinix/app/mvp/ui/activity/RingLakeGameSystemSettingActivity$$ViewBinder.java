/*
 * Wires RingLakeGameSystemSettingActivity to its layout: bind finds each annotated view by id,
 * casts it to its field's type and stores it, and unbind clears the fields again. Four views get
 * debounced click listeners: the back arrow and the three setting rows. All four forward the
 * clicked view to the single onViewClicked(View), which tells them apart by id. The version text
 * and the title are bound without listeners.
 */
package com.galrinix.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;

public class RingLakeGameSystemSettingActivity$$ViewBinder<T extends com.galrinix.app.mvp.ui.activity.RingLakeGameSystemSettingActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
		target.titlebarBack = finder.castView(view, R.id.titlebar_back, "field 'titlebarBack'");
		((View) view).setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					// Passing p0, the clicked view, lets the shared handler's switch pick the
					// action; the back arrow's id leads to finish.
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.titlebar_title, "field 'titlebarTitle'");
		target.titlebarTitle = finder.castView(view, R.id.titlebar_title, "field 'titlebarTitle'");
		view = finder.findRequiredView(source, R.id.ring_system_setting_version_name_text, "field 'ringSystemSettingVersionNameText'");
		target.ringSystemSettingVersionNameText = finder.castView(view, R.id.ring_system_setting_version_name_text, "field 'ringSystemSettingVersionNameText'");
		view = finder.findRequiredView(source, R.id.ring_system_setting_layout_about_us, "field 'ringSystemSettingLayoutAboutUs' and method 'onViewClicked'");
		target.ringSystemSettingLayoutAboutUs = finder.castView(view, R.id.ring_system_setting_layout_about_us, "field 'ringSystemSettingLayoutAboutUs'");
		((View) view).setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onViewClicked(p0);
				}
			});
		// This row is required like the others, so the layout must contain this id or binding
		// fails here; clicks on it reach onViewClicked with its view.
		view = finder.findRequiredView(source, R.id.ring_system_setting_layout_version_information, "field 'ringSystemSettingLayoutVersionInformation' and method 'onViewClicked'");
		target.ringSystemSettingLayoutVersionInformation = finder.castView(view, R.id.ring_system_setting_layout_version_information, "field 'ringSystemSettingLayoutVersionInformation'");
		((View) view).setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.ring_system_setting_layout_clear_cache, "field 'ringSystemSettingLayoutClearCache' and method 'onViewClicked'");
		target.ringSystemSettingLayoutClearCache = finder.castView(view, R.id.ring_system_setting_layout_clear_cache, "field 'ringSystemSettingLayoutClearCache'");
		((View) view).setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onViewClicked(p0);
				}
			});
	}

	/**
	 * Only the six view fields are nulled. The listeners attached in bind stay on the views and
	 * keep a reference to target through their anonymous classes.
	 */
	@Override public void unbind(T target) {
		target.titlebarBack = null;
		target.titlebarTitle = null;
		target.ringSystemSettingVersionNameText = null;
		target.ringSystemSettingLayoutAboutUs = null;
		target.ringSystemSettingLayoutVersionInformation = null;
		target.ringSystemSettingLayoutClearCache = null;
	}
}
