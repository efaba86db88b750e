// Stand-in for the ads SDK's remote init service, which can't be had here: initialize() reports
// one ready stand-in adapter to the Tl callback straight away, on the calling thread.
package adsinit;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Tl;
import com.google.android.gms.internal.ads.Xa;

import java.util.Map;

public class InitService {

    private final InitStatus status =
            new InitStatus(Map.of("stand-in", "ready: no ads SDK here, ads never fill"));
    private Tl callback;

    public InitStatus getStatus() throws RemoteException {
        return status;
    }

    public void setInitCallback(Tl callback) throws RemoteException {
        this.callback = callback;
    }

    public void setAdapterCreator(Xa creator) throws RemoteException {
    }

    public void initialize() throws RemoteException {
        if (callback != null) {
            callback.onInitialized(status);
        }
    }
}
