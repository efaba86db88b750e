package A;

import android.app.Activity;
import android.content.Intent;

import com.galteno.cantossabias.ads.myinterticial.MeuInterticialPage;

import adclient.FullScreenAd;
import adclient.LoadCallback;
import adclient.LoadRequest;
import app.ads.AdHelper;

/**
 * An interstitial from the ads SDK; ad is set once one has loaded.
 */
public final class InterstitialAd implements LoadCallback {
    public final Activity activity;
    public FullScreenAd ad;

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
        this.ad = null;
    }

    /**
     * Shows the app's own interstitial page when its JSON is cached, else the loaded ad.
     */
    public final void show() {
        if (AdHelper.cachedData != null) {
            activity.startActivity(new Intent(activity, MeuInterticialPage.class));
        } else if (ad != null) {
            ad.b(activity);
        }
    }
}
