/*
 * Holds the shared state of an audio controller bound to a share dialog: the player, the playing
 * flag, the item and the play button. Subclasses implement start and stop, and the play button's
 * click handler is wired to this controller. setPlayIcon keeps the button image in step with
 * playback.
 */
package app.media;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galteno.cantossabias.R;

import app.common.BaseActivity;
import app.listener.ClickHandler;
import app.model.Bird;
import app.share.ShareDialogHelper;

public abstract class MediaController {
    public MediaPlayer player;
    public boolean playing;
    public final ShareDialogHelper host;
    public final BaseActivity activity;
    public Bird item;
    public final ConstraintLayout layout;
    public ImageView playButton;

    /**
     * The helper must not be null, because its activity and root layout are read here, and the
     * play button must exist in that layout.
     */
    public MediaController(ShareDialogHelper shareDialogHelper, Bird bird) {
        this.host = shareDialogHelper;
        this.activity = shareDialogHelper.hostActivity;
        this.item = bird;
        this.layout = shareDialogHelper.rootLayout;
        this.playButton = (ImageView) this.layout.findViewById(R.id.media_play_manage_menu);
        this.playButton.setOnClickListener(new ClickHandler(2, this));
    }

    public final void setPlayIcon(boolean playing) {
        Activity activity = this.activity;
        try {
            if (playing) {
                activity.runOnUiThread(new IconUpdater(this, 0));
            } else {
                activity.runOnUiThread(new IconUpdater(this, 1));
            }
        } catch (Throwable unused) {
        }
    }

    public abstract void start();

    public abstract void stop();
}
