/*
 * Swaps the play button image of a MediaController, and is posted to the UI thread because views
 * may only be changed there.
 */
package app.media;

import com.galteno.cantossabias.R;

public final class IconUpdater implements Runnable {
    public final int kind;
    public final MediaController owner;

    public IconUpdater(MediaController mediaController, int kind) {
        this.kind = kind;
        this.owner = mediaController;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 shows the pause image while audio plays; any other kind shows the play
                // image.
                this.owner.playButton.setImageResource(R.drawable.pause);
                break;
            default:
                this.owner.playButton.setImageResource(R.drawable.tocar);
                break;
        }
    }
}
