/*
 * Plays one bird's raw sound resource in a loop through a fresh MediaPlayer. start stops any
 * current player, opens the resource named by the MediaItem and prepares it asynchronously, and
 * PreparedListener kind 0 then begins playback. stop stops and releases the player and resets the
 * play icon. Any failure in start is reported to CrashReporter and shown to the user as a
 * Snackbar.
 */
package app.media;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.galteno.cantossabias.R;

import app.common.BaseActivity;
import app.crash.CrashReporter;
import app.model.Bird;
import app.model.MediaItem;
import app.share.ShareDialogHelper;
import com.google.android.material.snackbar.Snackbar;

public final class LoopingAudioController extends MediaController {
    @Override
    public final void start() {
        BaseActivity activity = this.activity;
        try {
            // Releases any earlier player first, so this controller never runs two players at
            // once.
            stop();
            this.player = new MediaPlayer();
            MediaItem media = this.item;
            // The raw resource is looked up by name at run time. An unknown name gives id 0,
            // openRawResourceFd throws, and the user sees the message below.
            AssetFileDescriptor descriptor = activity.getResources().openRawResourceFd(activity.getResources().getIdentifier(media.resourceName, "raw", activity.getPackageName()));
            this.player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // Closed once setDataSource has returned; keeping it open would hold the descriptor
            // for nothing.
            descriptor.close();
            this.player.setOnPreparedListener(new PreparedListener(0, this));
            // Kind 0 handles errors the player reports after prepareAsync.
            this.player.setOnErrorListener(new ErrorListener(0));
            // Playback begins in PreparedListener kind 0, not here.
            this.player.prepareAsync();
            this.player.setLooping(true);
        } catch (Throwable th) {
            try {
                // Wrapped so that a failure inside CrashReporter cannot keep the Snackbar from
                // showing.
                CrashReporter.getInstance().report(th);
            } catch (Throwable unused) {
            }
            // android.R.id.content is the activity's content root, so the Snackbar attaches to
            // whatever screen is showing.
            Snackbar.make(activity.findViewById(android.R.id.content), activity.getString(R.string.sound_not_available), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public final void stop() {
        try {
            MediaPlayer mediaPlayer = this.player;
            // playing and player are cleared only when a player existed; the icon is reset in
            // every case.
            if (mediaPlayer != null) {
                // A player in its error state, or still preparing, throws here; it is still
                // released below.
                try {
                    mediaPlayer.stop();
                } catch (Throwable unused) {
                }
                // Once the field is nulled after release, a second stop finds null and only resets
                // the icon.
                this.player.release();
                this.playing = false;
                this.player = null;
            }
        } catch (Throwable unused) {
        }
        setPlayIcon(false);
    }

    public LoopingAudioController(ShareDialogHelper shareDialogHelper, Bird bird) {
        super(shareDialogHelper, bird);
    }
}
