/*
 * Stand-in for the wheel-picker library's OptionWheelView: the NumberPicker wheel inside the
 * OptionWheelLayout stand-in, reporting the position it stands on.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.NumberPicker;

public class OptionWheelView extends NumberPicker {

    public OptionWheelView(Context context) {
        super(context);
    }

    public int getCurrentPosition() {
        return getValue();
    }
}
