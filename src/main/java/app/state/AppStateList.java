/*
 * Static state shared by all screens for the lifetime of the process; it is lost when the process
 * ends.
 */
package app.state;

import java.util.ArrayList;

/**
 * App-wide state: the birds shown in the list, what a notification asked for, and the timer.
 */
public final class AppStateList {
    public static final ArrayList items = new ArrayList();
    /** Request code of the notification that opened the app: 3 resets, 4 opens url. */
    public static int state;
    public static String url;
    public static final TimerSettings timerSettings = new TimerSettings();

    /**
     * Timer values in minutes, all 0 until set.
     */
    public static final class TimerSettings {
        public int durationMinutes;
        public int restEveryMinutes;
        public int restMinutes;
    }
}
