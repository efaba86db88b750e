/*
 * Runs one piece of background work chosen by kind. Kind 0 fills the shared bird list from
 * BackgroundThemes.backgrounds only when it is empty, so repeated runs never add the birds twice.
 * Every kind other than 0 downloads the interstitial JSON.
 */
package app.common;

import java.util.Arrays;

import app.ads.AdHelper;
import app.net.Downloader;
import app.server.ServerConfig;
import app.state.AppStateList;
import app.themes.BackgroundThemes;

/**
 * Work for a background thread. Kind 0 is the splash's start-up work: it fills the bird list.
 * Kind 1 downloads the app's own interstitial JSON into AdHelper.cachedData.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;

    public BackgroundTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Locks the list itself, so two start-up runs cannot both find it empty and both
                // add.
                synchronized (AppStateList.items) {
                    if (AppStateList.items.isEmpty()) {
                        AppStateList.items.addAll(Arrays.asList(BackgroundThemes.backgrounds));
                    }
                }
                break;
            default:
                String body = Downloader.download(ServerConfig.baseUrl + "/my_ads/com.galteno.cantossabias/interticial.json");
                // A null body leaves any JSON cached earlier in place.
                if (body != null) {
                    AdHelper.cachedData = body;
                }
                break;
        }
    }
}
