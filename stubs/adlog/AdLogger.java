// Stand-in for the ads SDK's error logger, which can't be had here: writes to android.util.Log.
package adlog;

import android.util.Log;

public class AdLogger {

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
