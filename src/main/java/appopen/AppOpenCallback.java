/*
 * Full-screen content callback that clears the manager's stored ad when the ad is dismissed or
 * fails to show, so the manager never keeps an ad that is already spent.
 */
package appopen;

import adclient.ContentCallback;

/**
 * Drops the app-open ad once it was shown or failed to show, so it is shown once.
 */
public final class AppOpenCallback extends ContentCallback {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDismissed() {
        manager.appOpenAd = null;
    }

    @Override
    public void onFailedToShow(String reason) {
        manager.appOpenAd = null;
    }
}
