/*
 * Runs on the UI thread after a timer thread ends and stops its controller's sound, but only while
 * that controller still points at this timer.
 */
package app.action;

import app.media.TimerThread;

/**
 * Stops the timed sound of a timer that ended or failed (UI thread), unless stop() already cleared
 * that timer: the controller may by then be playing a restart with a new player and timer.
 */
public final class UiCallback implements Runnable {
    public final int kind;
    public final TimerThread thread;

    public UiCallback(int kind, TimerThread thread) {
        this.kind = kind;
        this.thread = thread;
    }

    @Override
    public final void run() {
        // Compared by identity, so a timer already replaced by a restart no longer matches.
        if (thread.controller.timer == thread) {
            thread.controller.stop();
        }
    }
}
