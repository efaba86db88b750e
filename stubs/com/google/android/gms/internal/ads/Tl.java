// Stand-in for the ads SDK's init-complete callback, which can't be had here: marks the manager
// initialized and hands the status to every queued listener, then clears the queue.
package com.google.android.gms.internal.ads;

import adsinit.AdsInitManager;
import adsinit.InitCompleteListener;
import adsinit.InitStatus;

import java.util.ArrayList;
import java.util.List;

public class Tl {

    public final int kind;
    public final AdsInitManager manager;

    public Tl(int kind, AdsInitManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    public void onInitialized(InitStatus status) {
        List<InitCompleteListener> queued;
        synchronized (manager.lock) {
            manager.initialized = true;
            manager.initializing = false;
            queued = new ArrayList<>(manager.listeners);
            manager.listeners.clear();
        }
        for (InitCompleteListener listener : queued) {
            listener.onInitializationComplete(status);
        }
    }
}
