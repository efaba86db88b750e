/*
 * Runs once when the process starts. It sets up crash reporting, starts the shared ads
 * initialization under two locks, then creates the app-open manager that screens read through the
 * static field. The init block has three outcomes. If an init is already running, the listener
 * only joins the queue. If one has finished, only the status is read. Otherwise this call marks
 * the init as running, queues its listener, prepares the service and starts the init on a worker
 * executor or on the calling thread, depending on configuration flags.
 */
package com.galteno.cantossabias.ads.openapp;

import adsinit.AdsConfig;
import adsinit.AdsContextHolder;
import adsinit.AdsInitManager;
import adsinit.InitRunnable;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

import android.app.Application;
import android.os.RemoteException;

import appopen.AppOpenManager;
import appopen.InitListener;

import app.crash.CrashReporter;

import checks.Checks;

import com.google.android.gms.internal.ads.S7;
import com.google.android.gms.internal.ads.Tl;
import com.google.android.gms.internal.ads.X7;
import com.google.android.gms.internal.ads.Xa;
import com.google.android.gms.internal.ads.x8;

public class MyOpenApplication extends Application {


    /**
     * Assigned at the end of onCreate and read by HomeFragment; the platform runs
     * Application.onCreate before any activity is created, so screens see it set.
     */
    public static AppOpenManager appOpenManager;


    @Override
    public final void onCreate() {
        super.onCreate();
        CrashReporter.init(this);
        InitListener initListener = new InitListener();
        AdsInitManager initManager = AdsInitManager.getInstance();

        // Queues the listener while an init is running, reports the status once done, or starts the init here.
        initialize: {
            // lock guards the initializing and initialized flags and the listener list, so two
            // callers cannot both start an init.
            synchronized (initManager.lock) {
                if (initManager.initializing) {
                    initManager.listeners.add(initListener);
                    break initialize;
                }
                // Reading the status needs the service; checkState throws if the service was never
                // created, and a RemoteException is only logged.
                if (initManager.initialized) {
                    synchronized (initManager.settingsLock) {
                        Checks.checkState("MobileAds.initialize() must be called prior to getting initialization status.",
                                initManager.service != null);
                        try {
                            AdsInitManager.toInitStatus(initManager.service.getStatus());
                        } catch (RemoteException e) {
                            AdsLog.error("Unable to get Initialization status.");
                        }
                    }
                    break initialize;
                }
                // Because initializing is set before lock is released, a later caller takes the
                // queueing branch above and does not start a second init.
                initManager.initializing = true;
                initManager.listeners.add(initListener);
            }
            // Service setup holds settingsLock rather than lock, so callers that only queue a
            // listener are not blocked while the service is prepared.
            synchronized (initManager.settingsLock) {
                try {
                    // ensureService must run first because the two setters below act on the
                    // service it provides; a RemoteException only logs a warning and the init goes
                    // on.
                    initManager.ensureService(this);
                    initManager.service.setInitCallback(new Tl(1, initManager));
                    initManager.service.setAdapterCreator(new Xa());
                } catch (RemoteException e) {
                    AdsLog.warn("MobileAdsSettingManager initialization failed", e);
                }
                X7.a(this);
                // Thread choice: when the first switch and the config flag are both true, init is
                // posted to the background executor. When only the second switch is true along
                // with the config flag, it goes to the secondary executor. In every other case,
                // initializeNow runs on this thread, which is the main thread during
                // Application.onCreate.
                startInit: {
                    if ((Boolean) x8.a.p()) {
                        S7 flag = X7.hb;
                        if ((Boolean) AdsConfig.instance.flags.get(flag)) {
                            AdsLog.debug("Initializing on bg thread");
                            AdsExecutors.backgroundExecutor.execute(new InitRunnable(initManager, 0));
                            break startInit;
                        }
                    }
                    if ((Boolean) x8.b.p()) {
                        S7 flag = X7.hb;
                        if ((Boolean) AdsConfig.instance.flags.get(flag)) {
                            AdsExecutors.secondaryExecutor.execute(new InitRunnable(initManager, 1));
                        } else {
                            AdsLog.debug("Initializing on calling thread");
                            initManager.initializeNow();
                        }
                    } else {
                        AdsLog.debug("Initializing on calling thread");
                        initManager.initializeNow();
                    }
                }
                new AdsContextHolder(this);
                new AdsContextHolder(this);
                new AdsContextHolder(this);
            }
        }

        // Created whichever init branch ran, including the early exits, so the static field is
        // always set once onCreate finishes.
        appOpenManager =  new AppOpenManager(this);

    }



}
