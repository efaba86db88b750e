/*
 * Holds the downloaded interstitial JSON as a shared string and starts banner loads.
 */
package app.ads;

import android.app.Activity;

import adclient.LoadRequest;
import banner.BannerView;

/**
 * The app's own interstitial JSON, once downloaded, and the banner request.
 */
public final class AdHelper {
    /**
     * Volatile because a background thread writes it and the UI thread reads it; null means
     * nothing is cached yet.
     */
    public static volatile String cachedData;

    public static void loadBanner(BannerView adView, Activity activity) {
        adView.loadAd(new LoadRequest());
    }
}
