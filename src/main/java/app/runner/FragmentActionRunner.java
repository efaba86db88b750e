/*
 * Pops the fragment's back stack and then runs the given action on the calling thread.
 */
package app.runner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

/**
 * Leaves a fragment for the screen before it, then runs what follows.
 */
public final class FragmentActionRunner {
    public final Fragment fragment;
    public AlertDialog dialog;

    public FragmentActionRunner(Fragment fragment) {
        this.fragment = fragment;
    }

    public final void run(Runnable next) {
        // popBackStack is asynchronous, so next runs before the pop has taken effect.
        fragment.getParentFragmentManager().popBackStack();
        next.run();
    }
}
