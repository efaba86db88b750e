/*
 * Ties a request to its ShareDialogHelper through the inherited target field.
 */
package app.share;

/**
 * The ring-type options dialog's request on its ShareDialogHelper.
 */
public final class OptionsCallback extends ShareRequest {
    public OptionsCallback(int kind, ShareDialogHelper target) {
        this.target = target;
    }
}
