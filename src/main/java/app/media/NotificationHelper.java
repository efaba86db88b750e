/*
 * Builds and posts the app's notification for a NotificationMessage, using the scheduler as its
 * Context. show creates the notification channel on first use and prepares a launch intent that
 * carries the message's request fields. It then fills a NotificationBuilder with the title, the
 * text, an optional image and optional big text, and posts the result. scheduler must be set
 * before show is called, since every system lookup goes through it.
 */
package app.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.graphics.Color;
import android.media.AudioAttributes;

import com.galteno.cantossabias.R;
import com.galteno.cantossabias.SplashScreen;
import com.galteno.cantossabias.services.NotificationJobScheduler;

import java.util.ArrayList;

import app.error.NotificationException;
import app.model.NotificationMessage;
import app.notify.AudioAttributesHelper;
import app.notify.ExpandedTextStyle;
import app.notify.NotificationBuilder;

public final class NotificationHelper {
    public static final ArrayList queue = new ArrayList();
    public static final String MESSAGE_FILE = "/ultima_mensagem_scheduled_pt.json";
    public NotificationManager manager;
    public NotificationBuilder builder;
    public NotificationChannel channel;
    public Intent intent;
    public PendingIntent pendingIntent;
    public NotificationJobScheduler scheduler;

    public final void show(NotificationMessage message) throws NotificationException {
        NotificationJobScheduler context = this.scheduler;
        this.manager = (NotificationManager) context.getSystemService("notification");
        this.builder = new NotificationBuilder(context, "cantossabias:notify");
        // The channel is created only when none exists under this id, so an existing channel's
        // settings are left as they are.
        NotificationChannel existingChannel = this.manager.getNotificationChannel("cantossabias:notify");
        this.channel = existingChannel;
        if (existingChannel == null) {
            this.channel = new NotificationChannel("cantossabias:notify", context.getResources().getString(R.string.aplicacao), NotificationManager.IMPORTANCE_DEFAULT);
            this.channel.enableVibration(false);
            this.channel.setVibrationPattern(null);
            this.channel.setShowBadge(false);
            this.manager.createNotificationChannel(this.channel);
        }
        this.intent = new Intent(context, SplashScreen.class);
        this.intent.setAction("android.intent.action.MAIN");
        this.intent.addCategory("android.intent.category.LAUNCHER");
        this.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        String requestCode = message.requestCode;
        this.intent.putExtra("requestCode", requestCode);
        // setAction is called three times and only the last call counts, so the intent's action
        // ends up as requestIntentText; both values are also carried as extras.
        this.intent.setAction(requestCode);
        String requestIntentText = message.requestIntentText;
        this.intent.putExtra("requestIntentText", requestIntentText);
        this.intent.setAction(requestIntentText);
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there. FLAG_UPDATE_CURRENT makes a matching earlier PendingIntent take this intent's
        // extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            this.pendingIntent = PendingIntent.getActivity(context, 0, this.intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            this.intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this.pendingIntent = PendingIntent.getActivity(context, 0, this.intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        try {
            NotificationBuilder titleBuilder = this.builder;
            String titulo = message.titulo;
            titleBuilder.title = NotificationBuilder.toCharSequence(titulo);
            titleBuilder.notification.icon = 2131623939;
            titleBuilder.showTimestamp = true;
            titleBuilder.colorized = true;
            titleBuilder.color = Color.RED;
            Bitmap bitmap = message.image;
            // The large icon is optional: with no bitmap, or if setting it fails, the notification
            // is posted without it.
            if (bitmap != null) {
                try {
                    this.builder.setLargeIcon(bitmap);
                } catch (Throwable unused) {
                }
            }
            NotificationBuilder textBuilder = this.builder;
            String mensagem = message.mensagem;
            textBuilder.text = NotificationBuilder.toCharSequence(mensagem);
            Notification notification = textBuilder.notification;
            notification.defaults = Notification.DEFAULT_ALL;
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            String bigText = message.bigText;
            // Expanded text is added only when bigText has non-blank content; otherwise the
            // notification shows just the title and the text.
            if (bigText != null && !bigText.trim().equals("")) {
                NotificationBuilder styleBuilder = this.builder;
                ExpandedTextStyle style = new ExpandedTextStyle();
                style.bigText = NotificationBuilder.toCharSequence(bigText);
                styleBuilder.setStyle(style);
            }
            NotificationBuilder flagBuilder = this.builder;
            // Auto-cancel removes the notification when it is tapped, and clearing the ongoing
            // flag lets the user dismiss it.
            flagBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            flagBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, false);
            Notification silentNotification = flagBuilder.notification;
            silentNotification.sound = null;
            silentNotification.audioStreamType = Notification.STREAM_DEFAULT;
            silentNotification.audioAttributes = AudioAttributesHelper.build(AudioAttributesHelper.setUsage(AudioAttributesHelper.setContentType(AudioAttributesHelper.newBuilder(), AudioAttributes.CONTENT_TYPE_SONIFICATION), AudioAttributes.USAGE_NOTIFICATION));
            silentNotification.vibrate = null;
            this.builder.contentIntent = this.pendingIntent;
            Notification built = this.builder.build();
            // Because the id is fixed, each new message replaces the previous notification instead
            // of adding another.
            this.manager.notify(1252, built);
        } catch (Throwable th) {
            // Failures while building or posting are wrapped in NotificationException; errors from
            // the channel and intent steps above the try escape unwrapped.
            throw new NotificationException(th);
        }
    }
}
