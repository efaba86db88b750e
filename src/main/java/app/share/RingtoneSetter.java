/*
 * Turns a bird's song into a system sound in steps that share static state. The caller sets
 * soundType, then copySound writes the raw resource into a new MediaStore audio entry and keeps
 * its Uri. requestWriteSettings then obtains the settings permission, after which setDefaultSound
 * points the chosen default at that Uri. Failures reach the caller as ShareException and can be
 * shown with showMessage.
 */
package app.share;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.galteno.cantossabias.MainActivity;

import java.io.InputStream;
import java.io.OutputStream;

import app.error.ShareException;
import app.model.Bird;

/**
 * Sets a bird's song as ringtone, notification or alarm sound.
 */
public final class RingtoneSetter {
    /** Which sound to set: RingtoneManager's TYPE_RINGTONE, TYPE_NOTIFICATION or TYPE_ALARM. */
    public static int soundType;
    /** The media file of the last bird copied by copySound. */
    public static Uri uri;

    /**
     * Copies the bird's raw sound into a new audio media file and keeps its Uri.
     */
    public static void copySound(Bird bird, Activity activity) throws ShareException {
        ContentResolver resolver = activity.getContentResolver();
        ContentValues values = new ContentValues();
        // The file is named and titled after the common name, for example Sabiá-poca.wav for the
        // bird named Sabiá-poca.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, bird.name + ".wav");
        values.put(MediaStore.MediaColumns.TITLE, bird.name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/x-wav");
        // At most one of the three flags is true, the one matching soundType; a soundType outside
        // the three types leaves all of them false.
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, soundType == RingtoneManager.TYPE_RINGTONE);
        values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, soundType == RingtoneManager.TYPE_NOTIFICATION);
        values.put(MediaStore.Audio.AudioColumns.IS_ALARM, soundType == RingtoneManager.TYPE_ALARM);
        // getIdentifier returns 0 when no raw resource has that name; openRawResource then throws,
        // and the catch below reports that as a ShareException.
        int rawId = activity.getResources().getIdentifier(bird.resourceName, "raw", activity.getPackageName());
        try {
            Uri created = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            if (created == null) {
                throw new ShareException("Não foi possível criar o arquivo de som");
            }
            try (InputStream in = activity.getResources().openRawResource(rawId);
                 OutputStream out = resolver.openOutputStream(created)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
            // uri changes only after a complete copy, so a failed copy leaves the previous bird's
            // Uri in place.
            uri = created;
        } catch (ShareException e) {
            // Rethrown unchanged so the message for a failed insert is not wrapped in the generic
            // copy message.
            throw e;
        } catch (Throwable e) {
            // Any other failure, such as a missing resource or an I/O error, becomes a
            // ShareException with the cause's message appended.
            throw new ShareException("Não foi possível copiar o som: " + e.getMessage());
        }
    }

    /**
     * Asks for the permission to change system settings; MainActivity.onActivityResult(3475) goes
     * on from there, at once when it is already granted.
     */
    public static void requestWriteSettings(Activity activity) {
        // When the permission is already granted, the result handler runs right away on this
        // thread with RESULT_OK and null data, as if the settings screen had returned.
        if (Settings.System.canWrite(activity)) {
            ((MainActivity) activity).onActivityResult(3475, Activity.RESULT_OK, null);
            return;
        }
        // The package: Uri opens this app's own entry in the settings screen, and the result
        // returns under the same request code, 3475.
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, 3475);
    }

    public static void setDefaultSound(int type, Activity activity) {
        // Uses the uri from the last successful copySound, which is null if no copy has succeeded
        // yet.
        RingtoneManager.setActualDefaultRingtoneUri(activity, type, uri);
    }

    public static void showMessage(Context context, String message, String title, String button) {
        // The button has no listener, so pressing it only closes the dialog.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(button, null).show();
    }
}
