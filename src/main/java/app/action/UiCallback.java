package app.action;

import app.media.TimerThread;

/**
 * Stops the timed sound of a timer that ended or failed (UI thread).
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
        thread.controller.stop();
    }
}
