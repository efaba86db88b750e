/*
 * Splash activity with one try per step, so a failing step does not stop the rest. onCreate
 * configures the server setup, starts a remote JSON fetch and an online config load built from
 * ServerConfig.baseUrl, passes the launch intent through onNewIntent, and starts background tasks.
 * It also sets a random background and runs a fade-in whose SplashAnimationListener receives the
 * view and this activity. onNewIntent stores the request text and code from the extras and raises
 * a matching flag.
 */
package com.galteno.cantossabias;

import app.ads.AdHelper;

import app.server.ServerConfig;

import app.common.BackgroundTask;
import app.common.BaseActivity;

import app.crash.CrashReporter;

import app.themes.BackgroundThemes;

import app.net.RemoteJson;

import app.config.OnlineConfigLoader;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.server.ServerSetup;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Random;

import app.callbacks.JsonLoadCallback;

import app.splash.SplashAnimationListener;

public class SplashScreen extends BaseActivity {
    /**
     * Each onNewIntent call sets at most one of these four flags, for request codes 1 to 4. They
     * start false and nothing here clears them.
     */
    public boolean openedByRequest1 = false;
    public boolean openedByRequest2 = false;
    public boolean openedByRequest3 = false;
    public boolean openedByRequest4 = false;
    public int requestCode = 0;
    public String requestText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427360);

        // Runs before the URLs below are built from ServerConfig.baseUrl. A failure is reported
        // and the later steps still run.
        try {
            ServerSetup.configure(getPackageName());
        } catch (Throwable err) {
            CrashReporter.getInstance().report(err);
        }

        // The URL is the base, /my_ads/, the package name and a fixed JSON file name. Errors from
        // building it or starting the fetch are dropped without a report.
        String configUrl = "";
        try {
            StringBuilder b1 = new StringBuilder();
            b1.append(ServerConfig.baseUrl);
            b1.append("/my_ads/");
            b1.append(getPackageName());
            b1.append("/interticial.json");
            configUrl = b1.toString();
            RemoteJson.fetch(this, configUrl, new JsonLoadCallback(15));
        } catch (Throwable err) {
        }

        try {
            FirebaseAnalytics.getInstance(this);
        } catch (Throwable err) {
        }

        try {
            // The launch intent goes through onNewIntent, so its extras are parsed the same way as
            // intents delivered later.
            onNewIntent(getIntent());
        } catch (Throwable err) {
            CrashReporter.getInstance().report(err);
        }
        try {
            Runnable initRunnable = new BackgroundTask(0);
            new Thread(initRunnable).start();
        } catch (Throwable err) {
            CrashReporter.getInstance().report(err);
        }
        try {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            RelativeLayout rl = findViewById(2131230870);
            Random random = new Random();
            // nextInt(18) returns 0 to 17, so BackgroundThemes.backgrounds needs at least 18
            // entries. Otherwise the catch reports the index error and the layout keeps its
            // default background.
            int idx = random.nextInt(18);
            int resId = BackgroundThemes.backgrounds[idx].getImageResource(this);
            rl.setBackgroundResource(resId);
        } catch (Throwable err) {
            CrashReporter.getInstance().report(err);
        }

        try {
            // Uses the same guard as MainActivity: the task with code 1 starts only while
            // AdHelper.cachedData is null.
            if (AdHelper.cachedData == null) {
                new Thread(new BackgroundTask(1)).start();
            }
        } catch (Throwable err) {
        }

        final LinearLayoutCompat view = findViewById(2131231048);
        // The view fades from transparent to opaque over 5000 ms after a 500 ms start offset, so
        // the animation ends about 5.5 seconds after it starts.
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(5000);
        fadeIn.setStartOffset(500);
        fadeIn.setAnimationListener(new SplashAnimationListener(view, this));
        view.startAnimation(fadeIn);

        try {
            // Loads the online config from the base URL. Any failure is ignored.
            OnlineConfigLoader cfgLoader = new OnlineConfigLoader();
            StringBuilder b0 = new StringBuilder();
            String cfgUrl = b0.append(ServerConfig.baseUrl).append("/cantossabia/online.json").toString();
            cfgLoader.load(cfgUrl, this);
        } catch (Throwable err) {
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        try {
            // Both extras are read as strings. For example, requestCode "3" sets openedByRequest3.
            // A missing or non-numeric value makes parseInt throw, so the error is reported and
            // requestCode keeps its old value, while requestText has already been replaced.
            Bundle extras = intent.getExtras();
            if (extras != null) {
                this.requestText = extras.getString("requestIntentText");
                String codeTxt = extras.getString("requestCode");
                this.requestCode = Integer.parseInt(codeTxt);
                // A parsed code outside 1 to 4 is stored but sets no flag.
                switch (this.requestCode) {
                    case 1:
                        openedByRequest1 = true;
                        break;
                    case 2:
                        openedByRequest2 = true;
                        break;
                    case 3:
                        openedByRequest3 = true;
                        break;
                    case 4:
                        openedByRequest4 = true;
                        break;
                }
            }
        } catch (Throwable err) {
            CrashReporter.getInstance().report(err);
        }
        // The superclass call runs after parsing, even when parsing failed.
        super.onNewIntent(intent);
    }
}
