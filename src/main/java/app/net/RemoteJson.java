/*
 * Runs Downloader.download on a new thread and passes the parsed object to the callback. The
 * callback is called on that background thread, and never when the download or the parse fails.
 */
package app.net;

import android.content.Context;

import org.json.JSONObject;

import app.callbacks.JsonLoadCallback;

/**
 * Downloads a JSON object on its own thread and hands it to the callback.
 */
public final class RemoteJson {

    public static void fetch(Context context, String url, JsonLoadCallback callback) {
        new Thread(() -> {
            String body = Downloader.download(url);
            try {
                if (body != null) {
                    // An exception thrown by the callback itself is also swallowed by the catch
                    // below.
                    callback.onLoaded(new JSONObject(body));
                }
            } catch (Throwable err) {
                // Bad JSON is ignored like a missing answer.
            }
        }).start();
    }
}
