/*
 * Stands in for OptionsPickerView of Android-PickerView 4.x (com.bigkoo.pickerview.view): a picker of one to
 * three linked columns (the second column lists the children of the first's item, the third those of the
 * second's); submit reports the chosen indexes to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    /**
     * Each column here is a plain Android NumberPicker, whereas Android-PickerView draws its
     * columns with its own wheel view.
     */
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(Context context, PickerOptions options) {
        super(context, options);
        wheel1 = addColumn();
        wheel2 = addColumn();
        wheel3 = addColumn();
        wheel1.setOnValueChangedListener((p, oldVal, newVal) -> fillColumn2());
        wheel2.setOnValueChangedListener((p, oldVal, newVal) -> fillColumn3());
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(wheel1, options1Items, mPickerOptions.option1);
        fill(wheel2, null, 0);
        fill(wheel3, null, 0);
        if (options2Items != null) {
            fill(wheel2, child(options2Items, wheel1.getValue()), mPickerOptions.option2);
        }
        if (options3Items != null) {
            fill(wheel3, child(child(options3Items, wheel1.getValue()), wheel2.getValue()), mPickerOptions.option3);
        }
    }

    public void setSelectOptions(int option1) {
        mPickerOptions.option1 = option1;
        if (options1Items != null) {
            wheel1.setValue(option1);
            fillColumn2();
        }
    }

    private void fillColumn2() {
        if (options2Items != null) {
            int keep = mPickerOptions.isRestoreItem ? 0 : wheel2.getValue();
            fill(wheel2, child(options2Items, wheel1.getValue()), keep);
        }
        fillColumn3();
    }

    private void fillColumn3() {
        if (options3Items != null) {
            int keep = mPickerOptions.isRestoreItem ? 0 : wheel3.getValue();
            fill(wheel3, child(child(options3Items, wheel1.getValue()), wheel2.getValue()), keep);
        }
    }

    private static <E> List<E> child(List<List<E>> items, int index) {
        return items == null || index < 0 || index >= items.size() ? null : items.get(index);
    }

    /** Shows the items in the column (hidden when there are none), at the index (kept in range). */
    private static <E> void fill(NumberPicker wheel, List<E> items, int index) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        if (items == null || items.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            // Items show only as String.valueOf; Android-PickerView shows an item that implements
            // IPickerViewData by its getPickerViewText() and uses toString only for other items.
            texts[i] = String.valueOf(items.get(i));
        }
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.max(0, Math.min(index, texts.length - 1)));
        wheel.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onSubmit() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                    wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0,
                    wheel3.getVisibility() == View.VISIBLE ? wheel3.getValue() : 0, btnSubmit);
        }
    }
}
