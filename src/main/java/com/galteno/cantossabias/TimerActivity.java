/*
 * Timer screen with two NumberPickers, hours 0 to 24 and minutes 0 to 59, neither of which wraps.
 * Value changes go to NumberChangeListener and taps on the two labels go to TimerClickListener,
 * each tagged with code 0 or 1.
 */
package com.galteno.cantossabias;

import app.common.NumberChangeListener;
import app.common.TimerClickListener;

import android.app.Activity;
import android.os.Bundle;
import android.widget.NumberPicker;
import android.widget.TextView;

public class TimerActivity extends Activity {
    public static final int DEFAULT_VALUE = 0;

    public NumberPicker hourPicker, minutePicker;
    public TextView hourLabel, minuteLabel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427462);

        hourLabel = (TextView) findViewById(2131231299);
        minuteLabel = (TextView) findViewById(2131231309);

        hourPicker = (NumberPicker) findViewById(2131231144);
        minutePicker = (NumberPicker) findViewById(2131231145);

        TextView btn = (TextView) findViewById(2131231348);

        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(24);
        // Without wrapping, the hour wheel stops at its ends instead of jumping from 24 back to 0;
        // the same holds for minutes at 59.
        hourPicker.setWrapSelectorWheel(false);
        hourPicker.setMinValue(0);

        minutePicker.setMaxValue(59);
        minutePicker.setWrapSelectorWheel(false);

        // The same code pair tags both kinds of listener: 0 for the hour control and 1 for the
        // minute control.
        hourPicker.setOnValueChangedListener(new NumberChangeListener(this, 0));
        minutePicker.setOnValueChangedListener(new NumberChangeListener(this, 1));

        hourLabel.setOnClickListener(new TimerClickListener(this, 0));
        minuteLabel.setOnClickListener(new TimerClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
