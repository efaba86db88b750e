/*
 * A dialog button listener that dismisses the dialog it was called on, whichever button was
 * pressed.
 */
package dialogs;

import android.content.DialogInterface;

/**
 * Closes the dialog.
 */
public final class CancelListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
