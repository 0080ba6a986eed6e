/*
 * Connects a RegisteredActivity to its inflated layout. bind looks up each view by resource id in
 * the source, casts it into the matching field of the target, and on seven of those views sets a
 * debouncing click listener that forwards to the target's one onViewClicked handler. unbind sets
 * all seventeen fields back to null so the target stops referring to the views. bind must run
 * before any code reads these fields. The shared handler then tells clicks apart by view id.
 */
package com.galrinix.app.mvp.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;

/**
 * T is bounded by RegisteredActivity, so one binder also serves subclasses. Fields are assigned
 * directly through target, which means each bound field in the activity must not be private.
 */
public class RegisteredActivity$$ViewBinder<T extends RegisteredActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error rather than returning null when the id is missing from
     * the source. The quoted description names the field and method, so that error says what could
     * not be bound.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each setOnClickListener call attaches to whatever
        // view was found just before it, so a lookup and its listener must stay next to each other
        // when lines are moved.
        View view;
        view = finder.findRequiredView(source, R.id.registered_back_btn, "field 'registeredBackBtn' and method 'onViewClicked'");
        // castView converts the found view to the field's declared type, here TextView. A layout
        // element of another type fails the cast, and the id and field name appear in the message.
        target.registeredBackBtn = finder.castView(view, R.id.registered_back_btn, "field 'registeredBackBtn'");
        // DebouncingOnClickListener ignores further clicks from any such listener until its
        // re-enable step runs on the main thread. A quick double tap therefore reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                // The clicked view is passed on so the target's handler can switch on its id and
                // pick the action.
                target.onViewClicked(p0);
            }
        });
        // The phone, code and password edits get no listener. The target only reads their text
        // when one of the clickable views fires.
        view = finder.findRequiredView(source, R.id.registered_phone_number_edit, "field 'registeredPhoneNumberEdit'");
        target.registeredPhoneNumberEdit = finder.castView(view, R.id.registered_phone_number_edit, "field 'registeredPhoneNumberEdit'");
        view = finder.findRequiredView(source, R.id.registered_message_edit, "field 'registeredMessageEdit'");
        target.registeredMessageEdit = finder.castView(view, R.id.registered_message_edit, "field 'registeredMessageEdit'");
        view = finder.findRequiredView(source, R.id.registered_get_message_btn, "field 'registeredGetMessageBtn' and method 'onViewClicked'");
        target.registeredGetMessageBtn = finder.castView(view, R.id.registered_get_message_btn, "field 'registeredGetMessageBtn'");
        // This listener on the code button is the one that can start a verification-code request.
        // The target disables the button while its countdown runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.registered_password_edit, "field 'registeredPasswordEdit'");
        target.registeredPasswordEdit = finder.castView(view, R.id.registered_password_edit, "field 'registeredPasswordEdit'");
        view = finder.findRequiredView(source, R.id.registered_confirm_password_edit, "field 'registeredConfirmPasswordEdit'");
        target.registeredConfirmPasswordEdit = finder.castView(view, R.id.registered_confirm_password_edit, "field 'registeredConfirmPasswordEdit'");
        view = finder.findRequiredView(source, R.id.registered_sex_text, "field 'registeredSexText'");
        target.registeredSexText = finder.castView(view, R.id.registered_sex_text, "field 'registeredSexText'");
        view = finder.findRequiredView(source, R.id.registered_male_radiobtn, "field 'registeredMaleRadiobtn'");
        target.registeredMaleRadiobtn = finder.castView(view, R.id.registered_male_radiobtn, "field 'registeredMaleRadiobtn'");
        view = finder.findRequiredView(source, R.id.registered_female_radiobtn, "field 'registeredFemaleRadiobtn'");
        target.registeredFemaleRadiobtn = finder.castView(view, R.id.registered_female_radiobtn, "field 'registeredFemaleRadiobtn'");
        // The radio group gets no click listener here. The target registers its own checked-change
        // listener on this field after binding.
        view = finder.findRequiredView(source, R.id.registered_sex_radiogroup, "field 'registeredSexRadiogroup'");
        target.registeredSexRadiogroup = finder.castView(view, R.id.registered_sex_radiogroup, "field 'registeredSexRadiogroup'");
        view = finder.findRequiredView(source, R.id.registered_birthday_text, "field 'registeredBirthdayText' and method 'onViewClicked'");
        target.registeredBirthdayText = finder.castView(view, R.id.registered_birthday_text, "field 'registeredBirthdayText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // The click is bound to the surrounding height layout, not to the text inside it, so a tap
        // anywhere in that row opens the picker.
        view = finder.findRequiredView(source, R.id.registered_height_layout, "field 'registeredHeightLayout' and method 'onViewClicked'");
        target.registeredHeightLayout = finder.castView(view, R.id.registered_height_layout, "field 'registeredHeightLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.registered_weight_layout, "field 'registeredWeightLayout' and method 'onViewClicked'");
        target.registeredWeightLayout = finder.castView(view, R.id.registered_weight_layout, "field 'registeredWeightLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.registered_height_text, "field 'registeredHeightText'");
        target.registeredHeightText = finder.castView(view, R.id.registered_height_text, "field 'registeredHeightText'");
        view = finder.findRequiredView(source, R.id.registered_weight_text, "field 'registeredWeightText'");
        target.registeredWeightText = finder.castView(view, R.id.registered_weight_text, "field 'registeredWeightText'");
        // The next button is bound like the others. Its click runs the target's full validation
        // before any registration call.
        view = finder.findRequiredView(source, R.id.registered_next_btn, "field 'registeredNextBtn' and method 'onViewClicked'");
        target.registeredNextBtn = finder.castView(view, R.id.registered_next_btn, "field 'registeredNextBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // The agreement text gets a listener just like the others. What it does is left entirely
        // to the target's handler.
        view = finder.findRequiredView(source, R.id.registered_agreement_text, "field 'registeredAgreementText' and method 'onViewClicked'");
        target.registeredAgreementText = finder.castView(view, R.id.registered_agreement_text, "field 'registeredAgreementText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * unbind clears the same seventeen fields in the same order bind set them. Any target code
     * that runs after this sees null views.
     */
    @Override public void unbind(T target) {
        target.registeredBackBtn = null;
        target.registeredPhoneNumberEdit = null;
        target.registeredMessageEdit = null;
        target.registeredGetMessageBtn = null;
        target.registeredPasswordEdit = null;
        target.registeredConfirmPasswordEdit = null;
        target.registeredSexText = null;
        target.registeredMaleRadiobtn = null;
        target.registeredFemaleRadiobtn = null;
        target.registeredSexRadiogroup = null;
        target.registeredBirthdayText = null;
        target.registeredHeightLayout = null;
        target.registeredWeightLayout = null;
        target.registeredHeightText = null;
        target.registeredWeightText = null;
        target.registeredNextBtn = null;
        target.registeredAgreementText = null;
    }
}
