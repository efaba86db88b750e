/*
 * Plays a bird's sound on a loop while a TimerThread shows the elapsed time and applies rest
 * periods and a total duration from the shared timer settings. start prepares the player
 * asynchronously, and PreparedListener kind 1 then starts the audio and the timer. stop releases
 * the player, ends the timer and gives the host a new LoopingAudioController. The timer and
 * player2 fields are shared with TimerThread and PreparedListener.
 */
package app.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import app.model.Bird;
import app.model.MediaItem;
import app.share.ShareDialogHelper;
import app.state.AppStateList;
import app.task.UiTask;

public final class TimedAudioController extends MediaController {
    public TimerThread timer;
    public TextView timeView;
    public MediaPlayer player2;

    @Override
    public final void start() {
        // Stopping first releases any player and timer from an earlier run, and only then is the
        // time display reset to 00:00:00.
        stop();
        ShareDialogHelper shareDialogHelper = this.host;
        if (shareDialogHelper != null) {
            shareDialogHelper.hostActivity.runOnUiThread(new UiTask(8, shareDialogHelper, "00:00:00"));
        }
        Bird bird = this.item;
        Context context = this.activity;
        try {
            // Without a bird, playback and the timer start at once here instead of waiting for the
            // prepared callback.
            if (bird == null) {
                ArrayList playlist = AppStateList.items;
                this.player2 = MediaPlayer.create(context, null);
                this.player2.setLooping(true);
                this.player2.start();
                this.timer = new TimerThread(this, shareDialogHelper);
                if (shareDialogHelper != null) {
                    shareDialogHelper.speciesSubtitle.setVisibility(View.VISIBLE);
                }
                this.timer.start();
                return;
            }
            this.player2 = new MediaPlayer();
            this.player2.setLooping(true);
            Resources resources = context.getResources();
            MediaItem media = this.item;
            // The raw resource is looked up by the item's resourceName; an unknown name makes the
            // lookup throw, and the exception is only printed.
            AssetFileDescriptor descriptor = resources.openRawResourceFd(context.getResources().getIdentifier(media.resourceName, "raw", context.getPackageName()));
            this.player2.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // MediaPlayer keeps its own reference once setDataSource returns, so the descriptor is
            // closed right away.
            descriptor.close();
            this.player2.setOnPreparedListener(new PreparedListener(1, this));
            this.player2.setOnErrorListener(new ErrorListener(1));
            this.player2.prepareAsync();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void stop() {
        View view = this.timeView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        TimerThread timerThread = this.timer;
        // While the bird's audio is still preparing there is no timer yet: the player is released
        // then, so preparation never starts the audio or a timer.
        if (timerThread == null && this.player2 != null) {
            this.player2.release();
            this.player2 = null;
        }
        if (timerThread != null) {
            // Clearing running makes the thread leave its loop at its next check, after its
            // current sleep, and then post the completed state.
            timerThread.running = false;
            this.timer = null;
            MediaPlayer mediaPlayer = this.player2;
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.release();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            this.playing = false;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            setPlayIcon(false);
            ShareDialogHelper shareDialogHelper = this.host;
            if (shareDialogHelper != null) {
                shareDialogHelper.pendingJob = null;
                // After stopping, the host gets a new LoopingAudioController for the same item as
                // its pending task.
                shareDialogHelper.pendingTask = new LoopingAudioController(shareDialogHelper, this.item);
            }
        }
    }

    public TimedAudioController(ShareDialogHelper shareDialogHelper, Bird bird) {
        super(shareDialogHelper, bird);
    }
}
