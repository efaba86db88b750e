/*
 * Each call starts a new thread that downloads the URL, parses it and overwrites the AdConfig
 * values whose keys it finds.
 */
package app.config;

import android.app.Activity;

import org.json.JSONObject;

import app.net.Downloader;

/**
 * Reads online.json into AdConfig; a missing server or bad JSON keeps the defaults.
 */
public final class OnlineConfigLoader {

    public final void load(String url, Activity activity) {
        // A separate thread, so the download never blocks the caller.
        new Thread(() -> {
            try {
                String body = Downloader.download(url);
                if (body == null) {
                    return;
                }
                JSONObject json = new JSONObject(body);
                // optInt keeps the current value when the key is missing or not a number, so a
                // partial file changes only what it names.
                AdConfig.interstitialThreshold = json.optInt("interstitialThreshold", AdConfig.interstitialThreshold);
                AdConfig.ratingEnabled = json.optBoolean("ratingEnabled", AdConfig.ratingEnabled);
                AdConfig.ratingPromptCount = json.optInt("ratingPromptCount", AdConfig.ratingPromptCount);
            } catch (Throwable err) {
            }
        }).start();
    }
}
