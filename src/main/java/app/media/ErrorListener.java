/*
 * MediaPlayer error callback that treats every error as unhandled, whatever kind it was given.
 */
package app.media;

import android.media.MediaPlayer;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final int kind;

    public ErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning false leaves the error unhandled, so MediaPlayer goes on to call its
        // completion listener if one is set.
        switch (this.kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}
