/*
 * Checked exception that carries only a message text.
 */
package app.error;

/**
 * A bird's sound could not be made into a ringtone.
 */
public final class ShareException extends Exception {
    public ShareException(String message) {
        super(message);
    }
}
