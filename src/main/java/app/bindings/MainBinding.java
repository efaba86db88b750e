/*
 * Keeps the drawer root and its content as plain Objects fixed at construction, so users must cast
 * them.
 */
package app.bindings;

/**
 * The main screen's views: the drawer at the root and its content.
 */
public final class MainBinding {
    public final Object root;
    public final Object content;

    public MainBinding(Object root, Object content) {
        this.root = root;
        this.content = content;
    }
}
