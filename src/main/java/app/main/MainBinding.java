/*
 * Keeps one untyped host reference, fixed at construction, for dialog listeners to cast back.
 */
package app.main;

/**
 * Holds what the rating dialog's listeners reach: host is the ReviewCounter with the Context.
 */
public final class MainBinding {
    public final Object host;

    public MainBinding(int kind, Object host) {
        this.host = host;
    }
}
