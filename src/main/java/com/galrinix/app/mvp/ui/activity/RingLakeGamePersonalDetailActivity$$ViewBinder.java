/*
 * Connects RingLakeGamePersonalDetailActivity to its layout. bind looks up every annotated view by
 * id in the source, casts it to the field's type and stores it in the activity, and unbind clears
 * those fields again. ButterKnife.bind(this) in the activity finds this class by the activity's
 * class name plus the $$ViewBinder suffix, so renaming one side without the other breaks binding.
 * Only the back arrow gets a click listener, which forwards to onViewClicked. The fields it writes
 * must stay non-private and in the same package, because they are assigned directly.
 */
package com.galrinix.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;

public class RingLakeGamePersonalDetailActivity$$ViewBinder<T extends com.galrinix.app.mvp.ui.activity.RingLakeGamePersonalDetailActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * source is the object whose view tree is searched; when the activity binds itself, it is the
	 * activity. Lookups run in declaration order, and the first missing view stops binding with an
	 * exception, leaving later fields null.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws when the id is absent from the layout; the quoted text names the
		// field and method so the error message points at what needs that view.
		view = finder.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
		// castView checks the view against the field's type, ImageView here, and reports a
		// mismatch using the same description.
		target.titlebarBack = finder.castView(view, R.id.titlebar_back, "field 'titlebarBack'");
		((View) view).setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onViewClicked();
				}
			});
		// The remaining views have no listeners; each pair of lines only fills one TextView field.
		view = finder.findRequiredView(source, R.id.titlebar_title, "field 'titlebarTitle'");
		target.titlebarTitle = finder.castView(view, R.id.titlebar_title, "field 'titlebarTitle'");
		view = finder.findRequiredView(source, R.id.ring_lake_game_personal_detail_name, "field 'ringLakeGamePersonalDetailName'");
		target.ringLakeGamePersonalDetailName = finder.castView(view, R.id.ring_lake_game_personal_detail_name, "field 'ringLakeGamePersonalDetailName'");
		view = finder.findRequiredView(source, R.id.ring_lake_game_personal_detail_sex, "field 'ringLakeGamePersonalDetailSex'");
		target.ringLakeGamePersonalDetailSex = finder.castView(view, R.id.ring_lake_game_personal_detail_sex, "field 'ringLakeGamePersonalDetailSex'");
		view = finder.findRequiredView(source, R.id.ring_lake_game_personal_detail_national, "field 'ringLakeGamePersonalDetailNational'");
		target.ringLakeGamePersonalDetailNational = finder.castView(view, R.id.ring_lake_game_personal_detail_national, "field 'ringLakeGamePersonalDetailNational'");
		view = finder.findRequiredView(source, R.id.ring_lake_game_personal_detail_id_type, "field 'ringLakeGamePersonalDetailIdType'");
		target.ringLakeGamePersonalDetailIdType = finder.castView(view, R.id.ring_lake_game_personal_detail_id_type, "field 'ringLakeGamePersonalDetailIdType'");
		view = finder.findRequiredView(source, R.id.ring_lake_game_personal_detail_id, "field 'ringLakeGamePersonalDetailId'");
		target.ringLakeGamePersonalDetailId = finder.castView(view, R.id.ring_lake_game_personal_detail_id, "field 'ringLakeGamePersonalDetailId'");
		view = finder.findRequiredView(source, R.id.ring_lake_game_personal_detail_birthday, "field 'ringLakeGamePersonalDetailBirthday'");
		target.ringLakeGamePersonalDetailBirthday = finder.castView(view, R.id.ring_lake_game_personal_detail_birthday, "field 'ringLakeGamePersonalDetailBirthday'");
		view = finder.findRequiredView(source, R.id.ring_lake_game_personal_detail_work, "field 'ringLakeGamePersonalDetailWork'");
		target.ringLakeGamePersonalDetailWork = finder.castView(view, R.id.ring_lake_game_personal_detail_work, "field 'ringLakeGamePersonalDetailWork'");
		view = finder.findRequiredView(source, R.id.ring_lake_game_personal_detail_mobile, "field 'ringLakeGamePersonalDetailMobile'");
		target.ringLakeGamePersonalDetailMobile = finder.castView(view, R.id.ring_lake_game_personal_detail_mobile, "field 'ringLakeGamePersonalDetailMobile'");
		view = finder.findRequiredView(source, R.id.ring_lake_game_personal_detail_email, "field 'ringLakeGamePersonalDetailEmail'");
		target.ringLakeGamePersonalDetailEmail = finder.castView(view, R.id.ring_lake_game_personal_detail_email, "field 'ringLakeGamePersonalDetailEmail'");
		view = finder.findRequiredView(source, R.id.ring_lake_game_personal_detail_address, "field 'ringLakeGamePersonalDetailAddress'");
		target.ringLakeGamePersonalDetailAddress = finder.castView(view, R.id.ring_lake_game_personal_detail_address, "field 'ringLakeGamePersonalDetailAddress'");
		view = finder.findRequiredView(source, R.id.ring_lake_game_personal_detail_in_date, "field 'ringLakeGamePersonalDetailInDate'");
		target.ringLakeGamePersonalDetailInDate = finder.castView(view, R.id.ring_lake_game_personal_detail_in_date, "field 'ringLakeGamePersonalDetailInDate'");
		view = finder.findRequiredView(source, R.id.ring_lake_game_personal_detail_out_date, "field 'ringLakeGamePersonalDetailOutDate'");
		target.ringLakeGamePersonalDetailOutDate = finder.castView(view, R.id.ring_lake_game_personal_detail_out_date, "field 'ringLakeGamePersonalDetailOutDate'");
		view = finder.findRequiredView(source, R.id.ring_lake_game_personal_detail_group, "field 'ringLakeGamePersonalDetailGroup'");
		target.ringLakeGamePersonalDetailGroup = finder.castView(view, R.id.ring_lake_game_personal_detail_group, "field 'ringLakeGamePersonalDetailGroup'");
		view = finder.findRequiredView(source, R.id.ring_lake_game_personal_detail_stage, "field 'ringLakeGamePersonalDetailStage'");
		target.ringLakeGamePersonalDetailStage = finder.castView(view, R.id.ring_lake_game_personal_detail_stage, "field 'ringLakeGamePersonalDetailStage'");
	}

	/**
	 * Clears every bound view field so the activity no longer holds the views. It does not remove
	 * the click listener set in bind, and it leaves the string fields holding the extras
	 * untouched.
	 */
	@Override public void unbind(T target) {
		target.titlebarBack = null;
		target.titlebarTitle = null;
		target.ringLakeGamePersonalDetailName = null;
		target.ringLakeGamePersonalDetailSex = null;
		target.ringLakeGamePersonalDetailNational = null;
		target.ringLakeGamePersonalDetailIdType = null;
		target.ringLakeGamePersonalDetailId = null;
		target.ringLakeGamePersonalDetailBirthday = null;
		target.ringLakeGamePersonalDetailWork = null;
		target.ringLakeGamePersonalDetailMobile = null;
		target.ringLakeGamePersonalDetailEmail = null;
		target.ringLakeGamePersonalDetailAddress = null;
		target.ringLakeGamePersonalDetailInDate = null;
		target.ringLakeGamePersonalDetailOutDate = null;
		target.ringLakeGamePersonalDetailGroup = null;
		target.ringLakeGamePersonalDetailStage = null;
	}
}
