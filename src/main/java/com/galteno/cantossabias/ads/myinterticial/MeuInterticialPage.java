/*
 * Shows a full-screen ad page. A WebView with JavaScript enabled is paired with content loaded
 * from a JSON address built from the server base URL and this app's package name. Helper objects
 * then track page loading with the progress bar, handle touches on the page, and close the screen
 * when the image view is tapped.
 */
package com.galteno.cantossabias.ads.myinterticial;

import app.common.BaseActivity;

import app.server.ServerConfig;

import interstitial.AdTouchListener;
import interstitial.AdWebViewClient;
import interstitial.ContentBinding;
import interstitial.DismissListener;

import loader.AdLoader;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.galteno.cantossabias.R;

public class MeuInterticialPage extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427359);

        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        final WebView adWebView = (WebView) findViewById(R.id.webView);

        // Caching is turned off, so each opening fetches the current content instead of a stored
        // copy.
        adWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        adWebView.getSettings().setJavaScriptEnabled(true);
        adWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // This depends on ServerConfig.baseUrl being set before the screen opens; if it is null,
        // Java string concatenation makes the address start with "null".
        String url = ServerConfig.baseUrl+"/my_ads/"+this.getPackageName()+"/interticial.json";

        // The load is started before the WebView client and touch listener are attached;
        // ContentBinding receives this activity and the WebView.
        AdLoader.load(this, url, new ContentBinding(0, this, adWebView));

        adWebView.setWebViewClient(new AdWebViewClient(0, progressBar));
        adWebView.setOnTouchListener(new AdTouchListener(0, this));

        ImageView imageView = (ImageView) findViewById(R.id.imageView7);
        imageView.setOnClickListener(new DismissListener(0, this));

    }


}
