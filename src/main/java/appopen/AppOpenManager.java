/*
 * Registers itself for activity lifecycle events and starts one ad load in its constructor. The
 * loaded ad stays in appOpenAd until a load failure or AppOpenCallback clears it. listener follows
 * the most recently started or resumed activity, so there is an activity to show the ad on.
 */
package appopen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import adclient.FullScreenAd;
import adclient.LoadCallback;
import adclient.LoadRequest;

/**
 * Loads the app-open ad and tracks the activity in front (listener) to show it on.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LoadCallback {
    public final Application application;
    public FullScreenAd appOpenAd;
    public Activity listener;

    public AppOpenManager(Application application) {
        this.application = application;
        // Registering before the load means activity changes are tracked while the ad is still
        // loading.
        application.registerActivityLifecycleCallbacks(this);
        FullScreenAd.load(application, "ca-app-pub-0000000000000000/0000000000", new LoadRequest(), this);
    }

    @Override
    public final void onLoaded(FullScreenAd ad) {
        this.appOpenAd = ad;
    }

    @Override
    public final void onFailed(String reason) {
        // A failed load leaves appOpenAd null, as after a dismissed ad.
        this.appOpenAd = null;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.listener = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.listener = activity;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the tracked one, so destroying an activity
        // in the background keeps the current listener.
        if (this.listener == activity) {
            this.listener = null;
        }
    }
}
