/*
 * Stand-in for the date-time-picker library's DateTimePicker: number wheels for year, month, day,
 * hour and minute over one Calendar, starting at the current time.
 */
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.loper7.date_time_picker.number_picker.NumberPicker;

import java.util.Calendar;

public class DateTimePicker extends FrameLayout {

    private static final String[] IDS = {"np_datetime_year", "np_datetime_month",
            "np_datetime_day", "np_datetime_hour", "np_datetime_minute", "np_datetime_second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar calendar = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < FIELDS.length - 1; i++) {
            pickers[i] = new NumberPicker(context);
            row.addView(pickers[i], new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bindPickers();
    }

    /**
     * Replaces the wheels with the given layout; its NumberPickers are found by the ids
     * np_datetime_year, _month, _day, _hour, _minute and _second, and fields without a wheel keep
     * their value.
     */
    public void setLayout(int layoutId) {
        removeAllViews();
        View root = LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        for (int i = 0; i < IDS.length; i++) {
            int id = getResources().getIdentifier(IDS[i], "id", getContext().getPackageName());
            View view = id == 0 ? null : root.findViewById(id);
            pickers[i] = view instanceof NumberPicker ? (NumberPicker) view : null;
        }
        bindPickers();
    }

    /** The chosen date and time in milliseconds since the epoch. */
    public long getMillisecond() {
        return calendar.getTimeInMillis();
    }

    private void bindPickers() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] == null) {
                continue;
            }
            final int field = FIELDS[i];
            pickers[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (field == Calendar.YEAR || field == Calendar.MONTH) {
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    calendar.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                    calendar.set(Calendar.DAY_OF_MONTH,
                            Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                } else {
                    calendar.set(field, newVal);
                }
                refresh();
            });
        }
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] == null) {
                continue;
            }
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            // Here the year wheel is always fixed to 1900–2100 and cannot be changed, unlike the
            // library, whose DateTimePicker takes its bounds from setMinMillisecond and
            // setMaxMillisecond.
            int min = field == Calendar.YEAR ? 1900 : calendar.getActualMinimum(field) + offset;
            int max = field == Calendar.YEAR ? 2100 : calendar.getActualMaximum(field) + offset;
            pickers[i].setMinValue(min);
            pickers[i].setMaxValue(max);
            pickers[i].setValue(calendar.get(field) + offset);
        }
    }
}
