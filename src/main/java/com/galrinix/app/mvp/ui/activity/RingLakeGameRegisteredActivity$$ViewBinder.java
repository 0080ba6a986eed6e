/*
 * Connects the registration activity's thirty view fields to the views of its layout, and sends
 * clicks from eleven of those views into the activity's single onViewClicked handler. bind looks
 * up each id once through the supplied Finder, casts the view to the field's declared type and
 * stores it on the target. For clickable ids it attaches a listener to that same looked-up view.
 * unbind later sets every field back to null.
 */
package com.galrinix.app.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;
import com.galrinix.app.widget.RoundImageView;

/**
 * Generic over T so the binder also serves subclasses of the activity. It assigns the fields
 * directly, which only works because they are declared without private in the same package.
 */
public class RingLakeGameRegisteredActivity$$ViewBinder<T extends RingLakeGameRegisteredActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Binds views in layout order. The source is the object the Finder searches, and the target
     * receives every result.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One reusable local holds each looked-up view just long enough to cast it and, for
        // clickable ids, to attach the listener.
        View view;
        // findRequiredView fails with an error naming the quoted field and method when the id is
        // absent from the layout. Removing one of these ids from the XML therefore breaks binding
        // at once instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
        // castView converts the raw View to the field's type, here an ImageView. A layout element
        // of an incompatible type fails at this point, with the same description in the message.
        target.titlebarBack = finder.castView(view, R.id.titlebar_back, "field 'titlebarBack'");
        // The debouncing wrapper ignores further clicks until a re-enable step posted by the first
        // click has run on the main thread. A fast double tap on back or submit therefore does not
        // run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eleven clickable views share this one entry point, and onViewClicked tells
                // them apart by p0.getId(). A new clickable id needs both a listener here and a
                // case in that switch.
                target.onViewClicked(p0);
            }
        });
        // Display-only views such as the title get a field but no listener.
        view = finder.findRequiredView(source, R.id.titlebar_title, "field 'titlebarTitle'");
        target.titlebarTitle = finder.castView(view, R.id.titlebar_title, "field 'titlebarTitle'");
        // The avatar image is both stored and clickable. Clicking it starts the permission request
        // and photo selection in the activity.
        view = finder.findRequiredView(source, R.id.ring_lake_game_headimg, "field 'ringLakeGameHeadimg' and method 'onViewClicked'");
        target.ringLakeGameHeadimg = finder.castView(view, R.id.ring_lake_game_headimg, "field 'ringLakeGameHeadimg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Edit fields get no listener. onViewClicked reads their text on every click, relying on
        // this method having set them all.
        view = finder.findRequiredView(source, R.id.ring_lake_game_username_edittext, "field 'ringLakeGameUsernameEdittext'");
        target.ringLakeGameUsernameEdittext = finder.castView(view, R.id.ring_lake_game_username_edittext, "field 'ringLakeGameUsernameEdittext'");
        view = finder.findRequiredView(source, R.id.ring_lake_game_password_edittext, "field 'ringLakeGamePasswordEdittext'");
        target.ringLakeGamePasswordEdittext = finder.castView(view, R.id.ring_lake_game_password_edittext, "field 'ringLakeGamePasswordEdittext'");
        view = finder.findRequiredView(source, R.id.ring_lake_game_confirm_password_edittext, "field 'ringLakeGameConfirmPasswordEdittext'");
        target.ringLakeGameConfirmPasswordEdittext = finder.castView(view, R.id.ring_lake_game_confirm_password_edittext, "field 'ringLakeGameConfirmPasswordEdittext'");
        view = finder.findRequiredView(source, R.id.ring_lake_game_name_edittext, "field 'ringLakeGameNameEdittext'");
        target.ringLakeGameNameEdittext = finder.castView(view, R.id.ring_lake_game_name_edittext, "field 'ringLakeGameNameEdittext'");
        view = finder.findRequiredView(source, R.id.ring_lake_game_sex_text, "field 'ringLakeGameSexText'");
        target.ringLakeGameSexText = finder.castView(view, R.id.ring_lake_game_sex_text, "field 'ringLakeGameSexText'");
        // Each picker row binds two views: a text view holding the chosen value and the layout
        // around it. Only the layout takes clicks; the text view displays what the picker writes
        // back.
        view = finder.findRequiredView(source, R.id.ring_lake_game_sex_layout, "field 'ringLakeGameSexLayout' and method 'onViewClicked'");
        target.ringLakeGameSexLayout = finder.castView(view, R.id.ring_lake_game_sex_layout, "field 'ringLakeGameSexLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The ethnicity field is declared as a TextView. castView only checks the Java type, so an
        // EditText, or any other TextView subclass, in the layout satisfies it.
        view = finder.findRequiredView(source, R.id.ring_lake_game_national_edit, "field 'ringLakeGameNationalEdit'");
        target.ringLakeGameNationalEdit = finder.castView(view, R.id.ring_lake_game_national_edit, "field 'ringLakeGameNationalEdit'");
        view = finder.findRequiredView(source, R.id.ring_lake_game_id_type_text, "field 'ringLakeGameIdTypeText'");
        target.ringLakeGameIdTypeText = finder.castView(view, R.id.ring_lake_game_id_type_text, "field 'ringLakeGameIdTypeText'");
        view = finder.findRequiredView(source, R.id.ring_lake_game_id_type_layout, "field 'ringLakeGameIdTypeLayout' and method 'onViewClicked'");
        target.ringLakeGameIdTypeLayout = finder.castView(view, R.id.ring_lake_game_id_type_layout, "field 'ringLakeGameIdTypeLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ring_lake_game_id_edittext, "field 'ringLakeGameIdEdittext'");
        target.ringLakeGameIdEdittext = finder.castView(view, R.id.ring_lake_game_id_edittext, "field 'ringLakeGameIdEdittext'");
        view = finder.findRequiredView(source, R.id.ring_lake_game_birthday_text, "field 'ringLakeGameBirthdayText'");
        target.ringLakeGameBirthdayText = finder.castView(view, R.id.ring_lake_game_birthday_text, "field 'ringLakeGameBirthdayText'");
        view = finder.findRequiredView(source, R.id.ring_lake_game_birthday_layout, "field 'ringLakeGameBirthdayLayout' and method 'onViewClicked'");
        target.ringLakeGameBirthdayLayout = finder.castView(view, R.id.ring_lake_game_birthday_layout, "field 'ringLakeGameBirthdayLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ring_lake_game_work_place_edittext, "field 'ringLakeGameWorkPlaceEdittext'");
        target.ringLakeGameWorkPlaceEdittext = finder.castView(view, R.id.ring_lake_game_work_place_edittext, "field 'ringLakeGameWorkPlaceEdittext'");
        view = finder.findRequiredView(source, R.id.ring_lake_game_phone_edittext, "field 'ringLakeGamePhoneEdittext'");
        target.ringLakeGamePhoneEdittext = finder.castView(view, R.id.ring_lake_game_phone_edittext, "field 'ringLakeGamePhoneEdittext'");
        view = finder.findRequiredView(source, R.id.ring_lake_game_verification_edittext, "field 'ringLakeGameVerificationEdittext'");
        target.ringLakeGameVerificationEdittext = finder.castView(view, R.id.ring_lake_game_verification_edittext, "field 'ringLakeGameVerificationEdittext'");
        // The verification button doubles as the countdown display. The activity rewrites its text
        // and toggles its enabled state through this field while the sixty-second timer runs.
        view = finder.findRequiredView(source, R.id.ring_lake_game_verification_btn, "field 'ringLakeGameVerificationBtn' and method 'onViewClicked'");
        target.ringLakeGameVerificationBtn = finder.castView(view, R.id.ring_lake_game_verification_btn, "field 'ringLakeGameVerificationBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ring_lake_game_email_edittext, "field 'ringLakeGameEmailEdittext'");
        target.ringLakeGameEmailEdittext = finder.castView(view, R.id.ring_lake_game_email_edittext, "field 'ringLakeGameEmailEdittext'");
        view = finder.findRequiredView(source, R.id.ring_lake_game_place_edittext, "field 'ringLakeGamePlaceEdittext'");
        target.ringLakeGamePlaceEdittext = finder.castView(view, R.id.ring_lake_game_place_edittext, "field 'ringLakeGamePlaceEdittext'");
        view = finder.findRequiredView(source, R.id.ring_lake_game_reports_time_text, "field 'ringLakeGameReportsTimeText'");
        target.ringLakeGameReportsTimeText = finder.castView(view, R.id.ring_lake_game_reports_time_text, "field 'ringLakeGameReportsTimeText'");
        // Reporting and leaving dates use the same text-plus-layout pair. Their pickers write back
        // into the matching text view.
        view = finder.findRequiredView(source, R.id.ring_lake_game_reports_time_layout, "field 'ringLakeGameReportsTimeLayout' and method 'onViewClicked'");
        target.ringLakeGameReportsTimeLayout = finder.castView(view, R.id.ring_lake_game_reports_time_layout, "field 'ringLakeGameReportsTimeLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ring_lake_game_out_time_text, "field 'ringLakeGameOutTimeText'");
        target.ringLakeGameOutTimeText = finder.castView(view, R.id.ring_lake_game_out_time_text, "field 'ringLakeGameOutTimeText'");
        view = finder.findRequiredView(source, R.id.ring_lake_game_out_time_layout, "field 'ringLakeGameOutTimeLayout' and method 'onViewClicked'");
        target.ringLakeGameOutTimeLayout = finder.castView(view, R.id.ring_lake_game_out_time_layout, "field 'ringLakeGameOutTimeLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ring_lake_game_group_text, "field 'ringLakeGameGroupText'");
        target.ringLakeGameGroupText = finder.castView(view, R.id.ring_lake_game_group_text, "field 'ringLakeGameGroupText'");
        view = finder.findRequiredView(source, R.id.ring_lake_game_group_layout, "field 'ringLakeGameGroupLayout' and method 'onViewClicked'");
        target.ringLakeGameGroupLayout = finder.castView(view, R.id.ring_lake_game_group_layout, "field 'ringLakeGameGroupLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ring_lake_game_stage_text, "field 'ringLakeGameStageText'");
        target.ringLakeGameStageText = finder.castView(view, R.id.ring_lake_game_stage_text, "field 'ringLakeGameStageText'");
        view = finder.findRequiredView(source, R.id.ring_lake_game_stage_layout, "field 'ringLakeGameStageLayout' and method 'onViewClicked'");
        target.ringLakeGameStageLayout = finder.castView(view, R.id.ring_lake_game_stage_layout, "field 'ringLakeGameStageLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit button is bound last. Its click runs the full validation and confirmation
        // flow in onViewClicked.
        view = finder.findRequiredView(source, R.id.registered_next_btn, "field 'registeredNextBtn' and method 'onViewClicked'");
        target.registeredNextBtn = finder.castView(view, R.id.registered_next_btn, "field 'registeredNextBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every field set in bind, so the activity stops holding the views after unbinding. The
     * listeners attached to the views themselves are left in place.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order they were bound. A field added to bind needs a
        // matching line here.
        target.titlebarBack = null;
        target.titlebarTitle = null;
        target.ringLakeGameHeadimg = null;
        target.ringLakeGameUsernameEdittext = null;
        target.ringLakeGamePasswordEdittext = null;
        target.ringLakeGameConfirmPasswordEdittext = null;
        target.ringLakeGameNameEdittext = null;
        target.ringLakeGameSexText = null;
        target.ringLakeGameSexLayout = null;
        target.ringLakeGameNationalEdit = null;
        target.ringLakeGameIdTypeText = null;
        target.ringLakeGameIdTypeLayout = null;
        target.ringLakeGameIdEdittext = null;
        target.ringLakeGameBirthdayText = null;
        target.ringLakeGameBirthdayLayout = null;
        target.ringLakeGameWorkPlaceEdittext = null;
        target.ringLakeGamePhoneEdittext = null;
        target.ringLakeGameVerificationEdittext = null;
        target.ringLakeGameVerificationBtn = null;
        target.ringLakeGameEmailEdittext = null;
        target.ringLakeGamePlaceEdittext = null;
        target.ringLakeGameReportsTimeText = null;
        target.ringLakeGameReportsTimeLayout = null;
        target.ringLakeGameOutTimeText = null;
        target.ringLakeGameOutTimeLayout = null;
        target.ringLakeGameGroupText = null;
        target.ringLakeGameGroupLayout = null;
        target.ringLakeGameStageText = null;
        target.ringLakeGameStageLayout = null;
        target.registeredNextBtn = null;
    }
}
