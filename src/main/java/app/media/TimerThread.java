/*
 * Counts playback time once per second for a TimedAudioController, posts the formatted time to the
 * host dialog and pauses the audio for rest periods. It ends when stopped or when the total
 * duration is reached. The limits are read from AppStateList.timerSettings on each tick, so
 * changes take effect while it runs. running is cleared by TimedAudioController.stop, and on exit
 * the thread posts the completed state and a callback to the activity.
 */
package app.media;

import app.action.UiCallback;
import app.crash.CrashReporter;
import app.share.ShareDialogHelper;
import app.state.AppStateList;
import app.task.UiTask;

public final class TimerThread extends Thread {
    public final TimedAudioController controller;
    public boolean running = true;
    public final ShareDialogHelper host;

    public TimerThread(TimedAudioController timedAudioController, ShareDialogHelper shareDialogHelper) {
        this.controller = timedAudioController;
        this.host = shareDialogHelper;
    }

    @Override
    public final void run() {
        TimedAudioController controller = this.controller;
        ShareDialogHelper shareDialogHelper = this.host;
        // elapsed counts the total seconds played, sinceRest counts the seconds since the last
        // rest, and seconds, minutes and hours form the displayed clock.
        int elapsed = 0;
        int seconds = 0;
        int minutes = 0;
        int hours = 0;
        int sinceRest = 0;
        Throwable failure;
        while (true) {
            try {
                if (this.running) {
                    Thread.sleep(1000L);
                    // The limit compares whole minutes: with durationMinutes at 30, ticks continue
                    // while elapsed is below 1800, so the last time shown is 00:30:00.
                    if (elapsed / 60 < AppStateList.timerSettings.durationMinutes) {
                        if (++seconds == 60) {
                            minutes++;
                            seconds = 0;
                        }
                        if (minutes == 60) {
                            hours++;
                            minutes = 0;
                        }
                        StringBuilder builder = new StringBuilder();
                        String hourText = Integer.toString(hours);
                        // Each part is padded to two digits, so 3725 seconds shows as 01:02:05.
                        if (hourText.length() == 1) {
                            hourText = "0".concat(hourText);
                        }
                        StringBuilder withHours = builder.append(hourText).append(":");
                        String minuteText = Integer.toString(minutes);
                        if (minuteText.length() == 1) {
                            minuteText = "0".concat(minuteText);
                        }
                        StringBuilder withMinutes = withHours.append(minuteText).append(":");
                        String secondText = Integer.toString(seconds);
                        if (secondText.length() == 1) {
                            secondText = "0".concat(secondText);
                        }
                        String time = withMinutes.append(secondText).toString();
                        shareDialogHelper.hostActivity.runOnUiThread(new UiTask(8, shareDialogHelper, time));
                        elapsed++;
                        sinceRest++;
                        // Pause playback for a rest period after the configured playing time
                        int restEvery = AppStateList.timerSettings.restEveryMinutes;
                        // With restEvery at 10, the audio pauses after 600 ticks, and the clock
                        // and elapsed stay frozen for restMinutes. Playback then resumes and the
                        // rest count starts over.
                        if (restEvery > 0 && sinceRest / 60 >= restEvery) {
                            controller.player2.pause();
                            ShareDialogHelper owner = controller.host;
                            owner.hostActivity.runOnUiThread(new UiTask(8, owner, "Descanso"));
                            sinceRest = 0;
                            Thread.sleep(AppStateList.timerSettings.restMinutes * 60000);
                            controller.player2.start();
                            sinceRest = 0;
                        }
                        continue;
                    }
                }
            } catch (Throwable th) {
                // An error, including an interrupted sleep, is reported and the loop goes on; only
                // a failure of the reporter itself ends the loop.
                try {
                    CrashReporter.getInstance().report(th);
                    continue;
                } catch (Throwable th2) {
                    failure = th2;
                    break;
                }
            }
            // Stopped or total duration reached
            try {
                ShareDialogHelper owner = controller.host;
                owner.hostActivity.runOnUiThread(new UiTask(8, owner, "Completo"));
                controller.activity.runOnUiThread(new UiCallback(18, this));
                return;
            } catch (Throwable th) {
                failure = th;
                break;
            }
        }
        // The failure is reported here and the activity callback is still posted, so the activity
        // hears of the thread ending after an error too.
        CrashReporter.getInstance().report(failure);
        controller.activity.runOnUiThread(new UiCallback(18, this));
    }
}
