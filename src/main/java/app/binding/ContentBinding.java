/*
 * Pairs content with the object that owns it, fixed at construction.
 */
package app.binding;

/**
 * Ties content to the object that owns it.
 */
public final class ContentBinding {
    public final Object owner;

    public ContentBinding(Object owner) {
        this.owner = owner;
    }
}
