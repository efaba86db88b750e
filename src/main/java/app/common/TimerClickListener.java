/*
 * Turns the static picker values into a total in minutes, stores it in the shared timer settings
 * and then closes the screen.
 */
package app.common;

import android.view.View;

import com.galteno.cantossabias.TimerActivity;

import app.state.AppStateList;

/**
 * Stores the chosen hours and minutes as the timer's duration and closes TimerActivity.
 */
public final class TimerClickListener implements View.OnClickListener {
    public final TimerActivity activity;
    public final int kind;

    public TimerClickListener(TimerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // E.g. 1 hour and 30 minutes give 90; both at 0 give 0.
        AppStateList.timerSettings.durationMinutes = NumberChangeListener.hours * 60 + NumberChangeListener.minutes;
        activity.finish();
    }
}
