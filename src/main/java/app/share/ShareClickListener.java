/*
 * Click handler that runs one of two actions against a PlayPreInstaladosFragment. The option fixed
 * at construction picks the action, and each click wraps the fragment in a new
 * FragmentActionRunner.
 */
package app.share;

import android.view.View;

import app.actions.ActionRunnable;
import app.actions.ActionRunnableAlt;
import app.runner.FragmentActionRunner;

import com.galteno.cantossabias.ui.playpreinstalados.PlayPreInstaladosFragment;

public final class ShareClickListener implements View.OnClickListener {
    public final int option;
    public final PlayPreInstaladosFragment fragment;

    public ShareClickListener(PlayPreInstaladosFragment fragment, int option) {
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 is singled out and runs ActionRunnable with 6; any other option, including a
        // negative one, runs ActionRunnableAlt with 7.
        switch (this.option) {
            case 0:
                new FragmentActionRunner(fragment).run(new ActionRunnable(6));
                return;
            default:
                new FragmentActionRunner(fragment).run(new ActionRunnableAlt(7));
                return;
        }
    }
}
