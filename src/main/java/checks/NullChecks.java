/*
 * Fails fast with a NullPointerException that names the argument; for example, requireValue(null,
 * "view") throws "view must not be null".
 */
package checks;

/**
 * Argument checks for values the platform may leave null.
 */
public final class NullChecks {
    public static void requireValue(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
