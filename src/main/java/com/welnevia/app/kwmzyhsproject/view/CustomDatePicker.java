package com.welnevia.app.kwmzyhsproject.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.welnevia.app.kwmzyhsproject.R;

import java.util.Calendar;

/**
 * Dialog for picking a date (and, with precise time, hour and minute) between two timestamps.
 * The pick is reported through Callback when "确定" is tapped.
 */
public class CustomDatePicker extends Dialog {
    /**
     * FIELDS and pickers share their order from largest to smallest field. refresh relies on that
     * order to decide which wheels begin or end bound.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private NumberPicker[] pickers;
    private Callback callback;
    private Calendar begin = Calendar.getInstance();
    private Calendar end = Calendar.getInstance();
    private Calendar selected = Calendar.getInstance();
    private boolean scrollLoop = true;
    private boolean canShowAnim = true;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        super(context, R.style.DialogStyle);
        this.callback = callback;
        begin.setTimeInMillis(beginTimestamp);
        end.setTimeInMillis(endTimestamp);
        View view = View.inflate(context, R.layout.dialog_date_picker, null);
        pickers = new NumberPicker[]{view.findViewById(R.id.dp_year), view.findViewById(R.id.dp_month),
                view.findViewById(R.id.dp_day), view.findViewById(R.id.dp_hour), view.findViewById(R.id.dp_minute)};
        NumberPicker.OnValueChangeListener changeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The day is kept within the new month, e.g. 31 becomes 30 in April.
                selected.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
                // Setting day 1 first stops a 31 from rolling into the next month before
                // getActualMaximum is read.
                selected.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(),
                        selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                selected.set(Calendar.HOUR_OF_DAY, pickers[3].getValue());
                selected.set(Calendar.MINUTE, pickers[4].getValue());
                // A new year or month changes which values are possible, so the range and all
                // wheels are worked out again.
                refresh();
            }
        };
        for (NumberPicker picker : pickers) {
            picker.setOnValueChangedListener(changeListener);
        }
        view.findViewById(R.id.dp_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.dp_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hidden hour and minute wheels still count. Seconds and milliseconds are left
                // from the last timestamp set or clamped to.
                callback.onTimeSelected(selected.getTimeInMillis());
                dismiss();
            }
        });
        setContentView(view);
    }

    /**
     * Opens the dialog at the given time, moved into the begin..end range.
     */
    public void show(long timestamp) {
        selected.setTimeInMillis(timestamp);
        refresh();
        // Read on every show, so setCanShowAnim takes effect at the next show.
        getWindow().setWindowAnimations(canShowAnim ? android.R.style.Animation_Dialog : 0);
        show();
    }

    /**
     * Keeps the selection within begin..end and narrows each wheel to the values still possible:
     * a field is bounded by begin or end only while every field before it equals theirs.
     */
    private void refresh() {
        // Clamping comes first so the bounds below are built from a time inside the range.
        if (selected.before(begin)) selected.setTimeInMillis(begin.getTimeInMillis());
        if (selected.after(end)) selected.setTimeInMillis(end.getTimeInMillis());
        boolean atBegin = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;//月份从1开始显示
            // Calendar months run 0..11, shown 1..12. E.g. begin 2020-03-15: with 2020 chosen the
            // month wheel starts at 3, with 2021 at 1.
            pickers[i].setMinValue((atBegin ? begin.get(field) : selected.getActualMinimum(field)) + offset);
            pickers[i].setMaxValue((atEnd ? end.get(field) : selected.getActualMaximum(field)) + offset);
            // The bounds are set first so this value falls inside them.
            pickers[i].setValue(selected.get(field) + offset);
            pickers[i].setWrapSelectorWheel(scrollLoop);
            // Updated after the wheel is set, so each field's bounds depend only on the fields
            // before it.
            atBegin = atBegin && selected.get(field) == begin.get(field);
            atEnd = atEnd && selected.get(field) == end.get(field);
        }
    }

    /**
     * With precise time the hour and minute wheels are shown as well.
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        // Indexes 3 and 4 are hour and minute, in FIELDS order.
        pickers[3].setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
        pickers[4].setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
    }

    /**
     * Whether the wheels wrap around from the last value to the first.
     */
    public void setScrollLoop(boolean scrollLoop) {
        // Applied at the next refresh, on show or on a wheel change.
        this.scrollLoop = scrollLoop;
    }

    /**
     * Whether the dialog animates in and out.
     */
    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    public interface Callback {
        void onTimeSelected(long timestamp);
    }
}
