/*
 * Routes a click on the bird screen to the ShareDialogHelper according to the kind fixed at
 * construction, so one class serves every button. Any kind outside 0 to 6 falls to default and
 * only dismisses dialogs.
 */
package app.share;

import android.content.Intent;
import android.view.View;

import com.galteno.cantossabias.TimerActivity;

import app.actions.ActionRunnable;
import app.media.TimedAudioController;
import app.runner.FragmentActionRunner;

/**
 * The bird screen's buttons: 0 back to the list, 1-2 share the image, 3-4 set the song as a
 * ringtone, 5 choose the timer, 6 play on the timer, 7 stop.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final ShareDialogHelper helper;
    public final int kind;

    public ViewClickListener(ShareDialogHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // The pop is only queued when ActionRunnable(6) runs, so that action runs before
                // the previous screen is shown again.
                new FragmentActionRunner(helper.fragment).run(new ActionRunnable(6));
                break;
            case 1:
            case 2:
                helper.shareImage();
                break;
            case 3:
            case 4:
                helper.showOptionsDialog();
                break;
            case 5:
                // Opens the timer screen as a new activity; the intent carries no bird.
                helper.hostActivity.startActivity(new Intent(helper.hostActivity, TimerActivity.class));
                break;
            case 6:
                // Each call stops one of the timed and the looping sound: both go.
                helper.dismissDialogs();
                helper.dismissDialogs();
                // The controller is stored in pendingJob before it starts.
                TimedAudioController timed = new TimedAudioController(helper, helper.item);
                helper.pendingJob = timed;
                timed.start();
                break;
            default:
                // Kind 7 and any unknown kind end up here.
                helper.dismissDialogs();
                break;
        }
    }
}
