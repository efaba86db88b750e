/*
 * Stores the ads SDK's initialization status and logs each adapter's status under the tag Ads.
 */
package appopen;

import android.util.Log;

import adsinit.InitCompleteListener;
import adsinit.InitStatus;

/**
 * Hears the ads SDK's initialisation status and keeps it.
 */
public final class InitListener implements InitCompleteListener {
    public static InitStatus status;

    @Override
    public final void onInitializationComplete(InitStatus status) {
        // Static, so the last status is kept for the whole process; it is null until
        // initialization completes.
        InitListener.status = status;
        Log.d("Ads", "initialized: " + status.getAdapterStatusMap());
    }
}
