// Stand-in for the ads SDK's init manager, which can't be had here: it runs a local InitService
// that reports ready at once, then tells the queued listeners (no ad will ever fill).
package adsinit;

import adsutil.AdsLog;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Map;

public class AdsInitManager {

    private static final AdsInitManager INSTANCE = new AdsInitManager();

    public final Object lock = new Object();
    public final Object settingsLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList<InitCompleteListener> listeners = new ArrayList<>();
    public InitService service;

    public static AdsInitManager getInstance() {
        return INSTANCE;
    }

    public static InitStatus toInitStatus(Object status) {
        return status instanceof InitStatus s ? s : new InitStatus(Map.of());
    }

    public void ensureService(Context context) {
        synchronized (settingsLock) {
            if (service == null) {
                service = new InitService();
            }
        }
    }

    /** Makes the service initialize; it answers through the Tl callback set on it. */
    public void initializeNow() {
        synchronized (settingsLock) {
            try {
                service.initialize();
            } catch (RemoteException e) {
                AdsLog.warn("MobileAdsSettingManager initialization failed", e);
            }
        }
    }
}
