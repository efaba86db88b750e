/*
 * Gathers a notification's content in public fields and turns it into a Notification only when
 * build is called. Callers may set the fields in any order. Changes made after build do not affect
 * a notification that is already built, and each build call produces a fresh Notification from the
 * current fields.
 */
package app.notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

/**
 * Collects a notification's parts in fields and builds it through NotificationCompat. Icon,
 * defaults, flags, sound and vibration are set straight on notification and carried over.
 */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    /**
     * Scratch notification: only icon, defaults, flags, sound, audioStreamType, audioAttributes
     * and vibrate are read from it.
     */
    public final Notification notification = new Notification();
    public CharSequence title;
    public CharSequence text;
    public boolean showTimestamp;
    public boolean colorized;
    public int color;
    public Bitmap largeIcon;
    public ExpandedTextStyle style;
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence toCharSequence(CharSequence text) {
        return text;
    }

    public final void setLargeIcon(Bitmap bitmap) {
        this.largeIcon = bitmap;
    }

    public final void setStyle(ExpandedTextStyle style) {
        this.style = style;
    }

    /**
     * Example: with flags 0x10, setFlag(0x2, true) gives 0x12, and setFlag(0x10, false) then
     * leaves 0x2.
     */
    public final void setFlag(int flag, boolean on) {
        if (on) {
            notification.flags |= flag;
        } else {
            notification.flags &= ~flag;
        }
    }

    public final Notification build() {
        // The small icon comes from notification.icon, which stays 0 until a caller assigns it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setShowWhen(showTimestamp)
                .setColorized(colorized)
                .setColor(color)
                .setLargeIcon(largeIcon)
                .setContentIntent(contentIntent);
        // A null style leaves the default layout; otherwise the expanded notification shows
        // style.bigText.
        if (style != null) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(style.bigText));
        }
        Notification built = builder.build();
        // defaults, sound, stream type, attributes and vibrate overwrite what NotificationCompat
        // set, while flags are OR-ed in so the flags the compat builder added are kept.
        built.defaults = notification.defaults;
        built.flags |= notification.flags;
        built.sound = notification.sound;
        built.audioStreamType = notification.audioStreamType;
        built.audioAttributes = notification.audioAttributes;
        built.vibrate = notification.vibrate;
        return built;
    }
}
