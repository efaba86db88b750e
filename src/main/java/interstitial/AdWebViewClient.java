/*
 * A WebViewClient that only hides the spinner once a load completes; every other callback keeps
 * WebViewClient's default behaviour.
 */
package interstitial;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Hides the progress bar once the page has loaded.
 */
public final class AdWebViewClient extends WebViewClient {
    public final int kind;
    public final ProgressBar progressBar;

    public AdWebViewClient(int kind, ProgressBar progressBar) {
        this.kind = kind;
        this.progressBar = progressBar;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // GONE also frees the bar's space. This runs after every finished load, and repeating it
        // changes nothing.
        progressBar.setVisibility(View.GONE);
    }
}
