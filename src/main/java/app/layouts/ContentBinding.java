/*
 * Keeps the main content's frame and toolbar as plain Objects fixed at construction, so users must
 * cast them.
 */
package app.layouts;

/**
 * The main screen's content: its fragment frame and toolbar.
 */
public final class ContentBinding {
    public final Object frame;
    public final Object toolbar;

    public ContentBinding(Object frame, Object toolbar, int kind, boolean unused) {
        this.frame = frame;
        this.toolbar = toolbar;
    }
}
