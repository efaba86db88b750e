/*
 * Holds the text that NotificationBuilder.build puts into a BigTextStyle when a style is set.
 */
package app.notify;

/**
 * The long text shown when the notification is expanded.
 */
public final class ExpandedTextStyle {
    public CharSequence bigText;
}
