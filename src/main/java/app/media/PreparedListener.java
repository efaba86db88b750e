/*
 * Starts playback once a MediaPlayer finishes preparing, and kind chooses the owner's type: 0 for
 * a LoopingAudioController, 1 for a TimedAudioController, any other value for a VideoFragment.
 * owner is cast to that type, so a kind that does not match the owner throws ClassCastException.
 */
package app.media;

import android.media.MediaPlayer;
import android.view.View;

import com.galteno.cantossabias.R;
import com.galteno.cantossabias.ui.video.VideoFragment;

import app.crash.CrashReporter;
import app.share.ShareDialogHelper;
import com.google.android.material.snackbar.Snackbar;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final Object owner;

    public PreparedListener(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                LoopingAudioController looping = (LoopingAudioController) this.owner;
                looping.player.start();
                looping.playing = true;
                looping.setPlayIcon(true);
                break;
            case 1:
                // The elapsed-time thread is created only here, after preparation, so the timer
                // counts from the moment the audio actually starts; TimedAudioController.stop
                // treats a missing timer as a sign that the player is still preparing.
                TimedAudioController timed = (TimedAudioController) this.owner;
                timed.player2.start();
                timed.playing = true;
                timed.setPlayIcon(true);
                timed.timer = new TimerThread(timed, timed.host);
                ShareDialogHelper shareDialogHelper = timed.host;
                if (shareDialogHelper != null) {
                    shareDialogHelper.speciesSubtitle.setVisibility(View.VISIBLE);
                }
                timed.timer.start();
                break;
            default:
                VideoFragment videoFragment = (VideoFragment) this.owner;
                try {
                    // The progress bar is hidden before the looping video starts; any failure
                    // shows a snackbar on the host activity and is reported instead of
                    // propagating.
                    VideoFragment.rootView.findViewById(R.id.video_progress_bar).setVisibility(View.GONE);
                    if (videoFragment.settings.muted) {
                        mediaPlayer.setVolume(0.0f, 0.0f);
                    }
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();
                } catch (Throwable th) {
                    Snackbar.make(videoFragment.getHostActivity().findViewById(android.R.id.content), "Não foi possivel exibir o video", Snackbar.LENGTH_LONG).show();
                    CrashReporter.getInstance().report(th);
                }
                break;
        }
    }
}
