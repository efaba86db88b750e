/*
 * load passes this object to the ads SDK as its callback, so onLoaded or onFailed set the state
 * that show reads later. Until one of them has run, show does nothing.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.galteno.cantossabias.ads.myinterticial.MeuInterticialPage;

import adclient.FullScreenAd;
import adclient.LoadCallback;
import adclient.LoadRequest;

/**
 * An interstitial from the ads SDK; ad is set once one has loaded. When the SDK has none, the
 * app's own page stands in for it, if its JSON is cached.
 */
public final class InterstitialAd implements LoadCallback {
    public final Activity activity;
    public FullScreenAd ad;
    /**
     * Set only by onFailed; when it is true, show opens the app's page even if an SDK ad arrives
     * later.
     */
    public boolean ownPage;

    public InterstitialAd(Activity activity) {
        this.activity = activity;
    }

    public final void load(String unitId) {
        FullScreenAd.load(activity, unitId, new LoadRequest(), this);
    }

    @Override
    public final void onLoaded(FullScreenAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onFailed(String reason) {
        // The app's own page, when its JSON is cached, counts as the loaded ad
        this.ownPage = AdHelper.cachedData != null;
        // A placeholder FullScreenAd keeps ad non-null, so callers that test ad see a loaded ad;
        // show never reaches it because ownPage is checked first.
        this.ad = ownPage ? new FullScreenAd() : null;
    }

    /**
     * Shows the SDK's ad when it has one, else the app's own interstitial page.
     */
    public final void show() {
        if (ownPage) {
            activity.startActivity(new Intent(activity, MeuInterticialPage.class));
        } else if (ad != null) {
            ad.b(activity);
        }
    }
}
