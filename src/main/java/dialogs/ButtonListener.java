/*
 * Dialog button listener that closes the dialog and then runs the list load again on a new thread.
 */
package dialogs;

import android.content.DialogInterface;

import com.galteno.cantossabias.ui.home.HomeFragment;

import app.actions.ActionRunnable;

/**
 * The error dialog's retry (kind 1): loads the bird list again.
 */
public final class ButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public ButtonListener(int kind, HomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Runs on a new thread so the load stays off the UI thread; every click starts another
        // load.
        new Thread(new ActionRunnable(fragment, 1)).start();
    }
}
