/*
 * Fetches the interstitial JSON off the main thread and hands the body to ContentBinding.show back
 * on the UI thread.
 */
package loader;

import android.app.Activity;

import app.net.Downloader;
import interstitial.ContentBinding;

/**
 * Downloads the app's own interstitial JSON on a thread and hands it to the page (UI thread).
 */
public final class AdLoader {

    public static void load(Activity activity, String url, ContentBinding binding) {
        new Thread(() -> {
            String body = Downloader.download(url);
            // show is called with whatever download returns; ContentBinding swallows any parse
            // failure.
            activity.runOnUiThread(() -> binding.show(body));
        }).start();
    }
}
