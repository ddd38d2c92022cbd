/*
 * Stand-in for the picker-view library's OptionsPickerView: a dialog with up to three linked
 * NumberPicker wheels; confirming hands the chosen indexes to the builder's listener.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * Items are labelled by their getPickerViewText() when they have one, else by toString().
 */
public class OptionsPickerView<T> {

    private final OptionsPickerBuilder builder;
    private final LinearLayout content;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private AlertDialog dialog;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(builder.context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            // Text color and size apply only on API 29 and up, where NumberPicker can set them,
            // and builder.dividerColor is never read; the library's own wheels take all three on
            // every version.
            if (Build.VERSION.SDK_INT >= 29) {
                if (builder.textColorCenter != 0) {
                    wheel.setTextColor(builder.textColorCenter);
                }
                if (builder.contentTextSize > 0) {
                    wheel.setTextSize(builder.contentTextSize
                            * builder.context.getResources().getDisplayMetrics().scaledDensity);
                }
            }
            content.addView(wheel, new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i] = wheel;
        }
        wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond());
        wheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> fillThird());
    }

    /** Level 2 and 3 lists are indexed by the chosen items of the levels above; may be null. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        options1 = options1Items == null ? Collections.emptyList() : options1Items;
        options2 = options2Items;
        options3 = options3Items;
        fill(wheels[0], options1);
        fillSecond();
    }

    private void fillSecond() {
        int i1 = wheels[0].getValue();
        wheels[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        fill(wheels[1], options2 != null && i1 < options2.size() ? options2.get(i1) : null);
        fillThird();
    }

    private void fillThird() {
        int i1 = wheels[0].getValue();
        int i2 = wheels[1].getValue();
        List<T> items = null;
        if (options3 != null && i1 < options3.size() && options3.get(i1) != null
                && i2 < options3.get(i1).size()) {
            items = options3.get(i1).get(i2);
        }
        wheels[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fill(wheels[2], items);
    }

    private void fill(NumberPicker wheel, List<T> items) {
        int size = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(1, size)];
        labels[0] = "";
        for (int i = 0; i < size; i++) {
            labels[i] = label(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
    }

    private static String label(Object item) {
        if (item == null) {
            return "";
        }
        try {
            // Any class with a public getPickerViewText is labelled by it here, while the library
            // uses that text only for items implementing its IPickerViewData interface.
            Method method = item.getClass().getMethod("getPickerViewText");
            Object text = method.invoke(item);
            return text == null ? "" : text.toString();
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }

    public void show() {
        if (dialog == null) {
            // A system AlertDialog with OK and Cancel buttons shows the wheels here, in place of
            // the library's own pop-up with its confirm and cancel bar.
            dialog = new AlertDialog.Builder(builder.context)
                    .setTitle(builder.titleText)
                    .setView(content)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        if (builder.listener != null) {
                            builder.listener.onOptionsSelect(wheels[0].getValue(),
                                    wheels[1].getValue(), wheels[2].getValue(), content);
                        }
                    })
                    .create();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
