/*
 * Stores the picked value in static fields shared by all instances, so TimerClickListener can read
 * it without a reference to the pickers.
 */
package app.common;

import android.widget.NumberPicker;

import com.galteno.cantossabias.TimerActivity;

/**
 * Keeps the timer's chosen hours (kind 0) or minutes (kind 1).
 */
public final class NumberChangeListener implements NumberPicker.OnValueChangeListener {
    /**
     * Static, so the values are shared by every timer screen and the last writer wins.
     */
    public static int hours;
    public static int minutes;
    public final TimerActivity activity;
    public final int kind;

    public NumberChangeListener(TimerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
        // A new timer screen's pickers start at 0
        onValueChange(null, 0, 0);
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Any kind other than 0 writes minutes.
        if (this.kind == 0) {
            hours = newVal;
        } else {
            minutes = newVal;
        }
    }
}
