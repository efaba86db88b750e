/*
 * Checked exception that carries the original failure as its cause.
 */
package app.error;

/**
 * The message notification could not be built or posted.
 */
public final class NotificationException extends Exception {
    public NotificationException(Throwable cause) {
        super(cause);
    }
}
