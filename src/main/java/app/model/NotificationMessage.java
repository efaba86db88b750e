/*
 * Extends the parsed backend message with the fields a notification needs. The two schedules are
 * read from the same JSON, the expanded text copies the message body, and the tap request is
 * derived from the intent type.
 */
package app.model;

import android.graphics.Bitmap;

import com.galteno.cantossabias.entities.Mensagem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The backend's message, as Mensagem reads it, with what the notification and its follow-up
 * jobs need. A tap carries requestCode/requestIntentText to the app: a link ("http" or
 * "google_play") is opened (code 4), anything else only resets the request (code 3).
 */
public class NotificationMessage extends Mensagem {
    /** Minutes until the follow-up jobs run again; blank for none. */
    public String primarySchedule;
    public String secondarySchedule;
    public String requestCode;
    public String requestIntentText;
    public String bigText;
    public Bitmap image;

    public NotificationMessage(JSONObject json) throws JSONException {
        // super(json) must run first, because tipoIntent, strLink and mensagem read below are
        // fields it fills.
        super(json);
        // optString with a null fallback leaves the field null when the key is absent.
        this.primarySchedule = json.optString("primarySchedule", null);
        this.secondarySchedule = json.optString("secondarySchedule", null);
        this.bigText = this.mensagem;
        boolean link = TIPO_INTENT_HTTP.equals(this.tipoIntent) || TIPO_INTENT_GOOGLE_PLAY.equals(this.tipoIntent);
        // Example: tipoIntent equal to TIPO_INTENT_GOOGLE_PLAY gives requestCode "4" and
        // requestIntentText strLink; an absent or other type gives "3" and null.
        this.requestCode = link ? "4" : "3";
        this.requestIntentText = link ? this.strLink : null;
    }
}
