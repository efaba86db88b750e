// Stand-in for the ads SDK's logger, which can't be had here: writes to android.util.Log.
package adsutil;

import android.util.Log;

public class AdsLog {

    private static final String TAG = "Ads";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
