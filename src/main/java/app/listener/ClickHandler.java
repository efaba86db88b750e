/*
 * Takes the controller's active player, player2 for a timed controller, and toggles between pause
 * and resume. The playing flag and the icon are updated together with the player, so they stay in
 * step.
 */
package app.listener;

import android.media.MediaPlayer;
import android.view.View;

import app.media.LoopingAudioController;
import app.media.MediaController;
import app.media.TimedAudioController;

/**
 * The play button: pauses a playing sound, resumes a paused one, starts one that has no player.
 * What it starts becomes its helper's, so that leaving the bird screen stops it.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final MediaController controller;

    public ClickHandler(int kind, MediaController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        MediaPlayer player = controller instanceof TimedAudioController ? ((TimedAudioController) controller).player2 : controller.player;
        if (player == null) {
            if (controller instanceof TimedAudioController) {
                // Recorded before start, so the host knows the controller even if start fails.
                controller.host.pendingJob = (TimedAudioController) controller;
            } else {
                // Any controller that is not timed is cast to LoopingAudioController; another
                // MediaController subtype throws ClassCastException here.
                controller.host.pendingTask = (LoopingAudioController) controller;
            }
            controller.start();
        } else if (controller.playing) {
            // The player is kept, so the next tap resumes from the same spot rather than
            // restarting.
            player.pause();
            controller.playing = false;
            controller.setPlayIcon(false);
        } else {
            player.start();
            controller.playing = true;
            controller.setPlayIcon(true);
        }
    }
}
