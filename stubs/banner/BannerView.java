// Stand-in for the ads SDK's banner view, which can't be had here: an empty FrameLayout that never fills.
package banner;

import adclient.LoadRequest;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {

    private String adUnitId;

    public BannerView(Context context) {
        super(context);
    }

    /**
     * A second id is stored here, where the SDK's banner view throws.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(LoadRequest request) {
        removeAllViews();
    }
}
