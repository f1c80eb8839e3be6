/*
 * Stands in for TimePickerView of Android-PickerView 4.x (com.bigkoo.pickerview.view): a date/time picker with a
 * column for each field the type flags show (year, month, day, hour, minute, second), opening at the set date;
 * submit reports the chosen date to the OnTimeSelectListener. Fields not shown keep the opening date's values.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Calendar calendar;
    /** The column of each field, null for a field not shown. */
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(Context context, PickerOptions options) {
        super(context, options);
        calendar = Calendar.getInstance();
        if (options.date != null) {
            calendar.setTimeInMillis(options.date.getTimeInMillis());
        }
        int[] min = {START_YEAR, 1, 1, 0, 0, 0};
        int[] max = {END_YEAR, 12, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        int[] value = {calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) {
                continue;
            }
            NumberPicker wheel = addColumn();
            final String label = LABELS[i];
            final boolean year = i == 0;
            wheel.setFormatter(v -> (year ? String.valueOf(v) : String.format(Locale.ROOT, "%02d", v)) + label);
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            wheel.setValue(value[i]);
            wheel.setWrapSelectorWheel(options.cyclic);
            wheels[i] = wheel;
        }
        // the days of the month follow the chosen year and month
        NumberPicker.OnValueChangeListener monthChanged = (p, oldVal, newVal) -> fitDays();
        if (wheels[0] != null) {
            wheels[0].setOnValueChangedListener(monthChanged);
        }
        if (wheels[1] != null) {
            wheels[1].setOnValueChangedListener(monthChanged);
        }
    }

    private void fitDays() {
        if (wheels[2] == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, wheels[0] != null ? wheels[0].getValue() : calendar.get(Calendar.YEAR));
        c.set(Calendar.MONTH, (wheels[1] != null ? wheels[1].getValue() : calendar.get(Calendar.MONTH) + 1) - 1);
        int day = Math.min(wheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH));
        wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        wheels[2].setValue(day);
        wheels[2].setWrapSelectorWheel(mPickerOptions.cyclic);
    }

    @Override
    protected void onSubmit() {
        fitDays();
        Calendar chosen = (Calendar) calendar.clone();
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE,
                Calendar.SECOND};
        if (wheels[2] == null) {
            // a day kept from the opening date may not exist in the chosen month: the last day stands for it
            chosen.set(Calendar.DAY_OF_MONTH, 1);
        }
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                chosen.set(fields[i], i == 1 ? wheels[i].getValue() - 1 : wheels[i].getValue());
            }
        }
        if (wheels[2] == null) {
            chosen.set(Calendar.DAY_OF_MONTH, Math.min(calendar.get(Calendar.DAY_OF_MONTH),
                    chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(chosen.getTime(), btnSubmit);
        }
    }
}
