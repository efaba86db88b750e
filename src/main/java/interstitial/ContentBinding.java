/*
 * Turns downloaded interstitial JSON into WebView state. AdLoader calls show on the UI thread with
 * the body it fetched.
 */
package interstitial;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Shows the app's own interstitial in the WebView: the JSON names the page ("url") and the link
 * a tap opens ("link", kept as the WebView's tag). A missing or bad answer leaves the page empty, still closable.
 */
public final class ContentBinding {
    public final int kind;
    public final Activity activity;
    public final WebView webView;

    public ContentBinding(int kind, Activity activity, WebView webView) {
        this.kind = kind;
        this.activity = activity;
        this.webView = webView;
    }

    public final void show(String json) {
        // A null or malformed body makes the constructor throw, and the catch leaves the WebView
        // untouched.
        try {
            JSONObject ad = new JSONObject(json);
            // The tag is set before loading so AdTouchListener can find the link. A missing link
            // stores null, and taps then open nothing.
            webView.setTag(ad.optString("link", null));
            // getString throws when url is absent, so the tag can already be set while nothing
            // loads.
            webView.loadUrl(ad.getString("url"));
        } catch (Throwable err) {
        }
    }
}
