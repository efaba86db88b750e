/*
 * Base for dialog requests; it holds the helper untyped, so readers cast it.
 */
package app.share;

/**
 * A request from one of the bird screen's dialogs; target is the ShareDialogHelper it acts on.
 */
public class ShareRequest {
    public Object target;
}
