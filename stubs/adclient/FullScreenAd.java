// Stand-in for the ads SDK's interstitial/app-open ad, which can't be had here: load() always
// answers "No fill" on the calling thread; b(activity) shows nothing, just reports shown then dismissed.
package adclient;

import android.app.Activity;
import android.content.Context;

public class FullScreenAd {

    public static class Content {
        public ContentCallback v;
    }

    public final Content b = new Content();

    public static void load(Context ctx, String unitId, LoadRequest request, LoadCallback callback) {
        callback.onFailed("No fill");
    }

    public void b(Activity activity) {
        ContentCallback callback = b.v;
        if (callback != null) {
            callback.onShown();
            callback.onDismissed();
        }
    }
}
