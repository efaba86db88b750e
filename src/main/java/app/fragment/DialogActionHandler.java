/*
 * One-method callback handed the AlertDialog to act on.
 */
package app.fragment;

import androidx.appcompat.app.AlertDialog;

/**
 * Acts on a dialog that a FragmentActionRunner holds.
 */
public interface DialogActionHandler {
    void handle(AlertDialog dialog);
}
