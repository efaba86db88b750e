/*
 * Mutable box for one value; the int constructor leaves it null until set.
 */
package app.holder;

/**
 * Holds one value that listeners created before it is known read later.
 */
public final class DialogHolder {
    public Object value;

    public DialogHolder(int kind) {
    }

    public DialogHolder(Object value) {
        this.value = value;
    }
}
