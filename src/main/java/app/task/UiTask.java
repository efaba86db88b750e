/*
 * Runnable that sets the bird screen's subtitle to a text fixed at construction; it touches a
 * view, so it must be posted to the UI thread.
 */
package app.task;

import app.share.ShareDialogHelper;

/**
 * Shows a text in the bird screen's subtitle (UI thread).
 */
public final class UiTask implements Runnable {
    public final int kind;
    public final ShareDialogHelper helper;
    public final String text;

    public UiTask(int kind, ShareDialogHelper helper, String text) {
        this.kind = kind;
        this.helper = helper;
        this.text = text;
    }

    @Override
    public final void run() {
        helper.speciesSubtitle.setText(text);
    }
}
