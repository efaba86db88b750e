/*
 * Receives a parsed JSONObject; kind 15 stores its text where InterstitialAd looks after a failed
 * load, and other kinds ignore it.
 */
package app.callbacks;

import org.json.JSONObject;

import app.ads.AdHelper;

/**
 * Receives JSON that RemoteJson downloaded. Kind 15 caches the app's own interstitial.
 */
public final class JsonLoadCallback {
    public final int kind;

    public JsonLoadCallback(int kind) {
        this.kind = kind;
    }

    public final void onLoaded(JSONObject json) {
        switch (this.kind) {
            case 15:
                // Re-serialised with toString, so the cache holds compact JSON text.
                AdHelper.cachedData = json.toString();
                break;
            default:
                break;
        }
    }
}
