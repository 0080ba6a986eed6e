/*
 * Stand-in for Android-PickerView's TimePickerView: wheels for the fields setType turns on (year,
 * month, day, hour, minute, second), starting at the set date; confirming reports the chosen Date,
 * kept within the range, to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected void fillWheels(LinearLayout row) {
        PickerOptions o = mPickerOptions;
        Calendar date = o.date != null ? o.date : Calendar.getInstance();
        int startYear = o.startDate != null ? o.startDate.get(Calendar.YEAR) : 1900;
        int endYear = o.endDate != null ? o.endDate.get(Calendar.YEAR) : 2100;
        // Only the year wheel follows the range. The library also narrows the months and days in
        // the first and last year, while this stub instead pulls an out-of-range choice back to
        // startDate or endDate on submit.
        int[][] bounds = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (o.type[i]) {
                wheels[i] = addWheel(row, bounds[i][0], bounds[i][1], null, o.cyclic, o.timeLabels[i]);
                int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
                wheels[i].setValue(value);
            }
        }
        if (wheels[2] != null) {
            NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    wheels[2].setMaxValue(chosen().getActualMaximum(Calendar.DAY_OF_MONTH));
                }
            };
            if (wheels[0] != null) {
                wheels[0].setOnValueChangedListener(fitDays);
            }
            if (wheels[1] != null) {
                wheels[1].setOnValueChangedListener(fitDays);
            }
            fitDays.onValueChange(wheels[2], 0, 0);
        }
    }

    /** The date the wheels show (fields without a wheel keep the set date's value). */
    private Calendar chosen() {
        Calendar c = (Calendar) (mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance()).clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && i != 2) {
                c.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        int day = wheels[2] != null ? wheels[2].getValue()
                : (mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance()).get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    @Override
    protected void onSubmit(View v) {
        Calendar c = chosen();
        if (mPickerOptions.startDate != null && c.before(mPickerOptions.startDate)) {
            c = (Calendar) mPickerOptions.startDate.clone();
        }
        if (mPickerOptions.endDate != null && c.after(mPickerOptions.endDate)) {
            c = (Calendar) mPickerOptions.endDate.clone();
        }
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), v);
        }
    }
}
