/*
 * Connects the activity's layout views to its fields and click handling. bind looks up seven views
 * by id from the source and casts each into the matching field on the target. It attaches a
 * debouncing click listener to four of those views, and all four forward to the one onViewClicked
 * method. unbind later clears the same seven fields.
 */
package com.galrinix.app.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Typed on T extending the activity, so the same binder fills these fields for the activity or for
 * any subclass of it.
 */
public class VenuesServiceFragmentActivity$$ViewBinder<T extends VenuesServiceFragmentActivity> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description when the id is absent, so a layout
		// lacking any of these ids stops binding at that view. castView then converts the view to
		// the field's declared type.
		view = finder.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
		target.titlebarBack = finder.castView(view, R.id.titlebar_back, "field 'titlebarBack'");
		// The listener captures target, so clicks keep calling onViewClicked even after unbind
		// nulls the fields. The debouncing base drops a click that follows too closely on another.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.titlebar_title, "field 'titlebarTitle'");
		target.titlebarTitle = finder.castView(view, R.id.titlebar_title, "field 'titlebarTitle'");
		view = finder.findRequiredView(source, R.id.fragment_venues_service_listview, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.fragment_venues_service_listview, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
		target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
		view = finder.findRequiredView(source, R.id.venues_service_comprehensive_text, "field 'venuesServiceComprehensiveText' and method 'onViewClicked'");
		target.venuesServiceComprehensiveText = finder.castView(view, R.id.venues_service_comprehensive_text, "field 'venuesServiceComprehensiveText'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.venues_service_distance_text, "field 'venuesServiceDistanceText' and method 'onViewClicked'");
		target.venuesServiceDistanceText = finder.castView(view, R.id.venues_service_distance_text, "field 'venuesServiceDistanceText'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.venues_service_evaluation_text, "field 'venuesServiceEvaluationText' and method 'onViewClicked'");
		target.venuesServiceEvaluationText = finder.castView(view, R.id.venues_service_evaluation_text, "field 'venuesServiceEvaluationText'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Clears only the field references; the click listeners set in bind stay on the views.
		target.titlebarBack = null;
		target.titlebarTitle = null;
		target.recyclerView = null;
		target.mPtrFrame = null;
		target.venuesServiceComprehensiveText = null;
		target.venuesServiceDistanceText = null;
		target.venuesServiceEvaluationText = null;
	}

}
