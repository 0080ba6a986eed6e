/*
 * Stand-in for Android-PickerView's OptionsPickerView (one level of options): a wheel over the given
 * items; confirming reports the chosen index to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView extends BasePickerView {

    private List<String> items = new ArrayList<>();
    private NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<?> optionsItems) {
        items = new ArrayList<>();
        for (Object item : optionsItems) {
            items.add(String.valueOf(item));
        }
    }

    @Override
    protected void fillWheels(LinearLayout wheels) {
        String[] shown = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        wheel = addWheel(wheels, 0, shown.length - 1, shown, mPickerOptions.cyclic1, mPickerOptions.label1);
        wheel.setValue(Math.max(0, Math.min(mPickerOptions.option1, shown.length - 1)));
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.optionsSelectListener != null && !items.isEmpty()) {
            // Only one level exists here, so the second and third indexes always arrive as 0.
            // label2, label3, cyclic2, cyclic3 and isRestoreItem are never read.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, v);
        }
    }
}
