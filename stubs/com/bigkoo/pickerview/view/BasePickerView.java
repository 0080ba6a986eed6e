/*
 * Stand-in for Android-PickerView's BasePickerView: shows a picker as a dialog at the bottom of the
 * screen, with a bar holding cancel, the title and confirm above the picker's wheels.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    private Dialog dialog;
    private LinearLayout wheels;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
    }

    /** Puts the wheels into the (empty) row under the title bar. */
    protected abstract void fillWheels(LinearLayout wheels);

    /** The user confirmed: report the choice. */
    protected abstract void onSubmit(View v);

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private Dialog createDialog() {
        PickerOptions o = mPickerOptions;
        LinearLayout root = new LinearLayout(o.context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(o.context);
        bar.setBackgroundColor(o.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(o.textContentCancel, o.textColorCancel, o.textSizeSubmitCancel);
        TextView title = barText(o.textContentTitle, o.textColorTitle, o.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(o.textContentConfirm, o.textColorConfirm, o.textSizeSubmitCancel);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        wheels = new LinearLayout(o.context);
        wheels.setBackgroundColor(o.bgColorWheel);
        wheels.setGravity(Gravity.CENTER);
        fillWheels(wheels);
        root.addView(wheels);

        // The library lays a non-dialog picker straight over the activity's window with a slide-in
        // animation, while this stub always opens a Dialog and only pins its window to the bottom.
        final Dialog d = new Dialog(o.context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(root);
        d.setCanceledOnTouchOutside(o.cancelable);
        Window window = d.getWindow();
        if (window != null) {
            window.setGravity(o.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                d.dismiss();
            }
        });
        return d;
    }

    private TextView barText(String text, int color, int sizeSp) {
        TextView view = new TextView(mPickerOptions.context);
        int padding = (int) (12 * mPickerOptions.context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    /** A wheel of values min..max (shown through displayed when given) followed by its label. */
    protected NumberPicker addWheel(LinearLayout wheels, int min, int max, String[] displayed,
                                    boolean cyclic, String label) {
        NumberPicker wheel = new NumberPicker(mPickerOptions.context);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(displayed);
        wheel.setWrapSelectorWheel(cyclic);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel);
        // The label is always a separate view beside the wheel, and isCenterLabel is never read,
        // whereas the library's own wheel draws the label on its centre row.
        if (label != null && !label.isEmpty()) {
            TextView labelView = new TextView(mPickerOptions.context);
            labelView.setText(label);
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent);
            wheels.addView(labelView);
        }
        return wheel;
    }
}
