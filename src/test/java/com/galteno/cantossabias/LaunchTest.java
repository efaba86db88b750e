/*
 * Robolectric tests of the launch from SplashScreen to MainActivity, with and without a backend.
 * setUp starts a TestServer and then clears baseUrl, the cached ad data and the state list, and
 * resets ratingPromptCount to 3. Each test can therefore see only what the launch itself sets.
 * launch builds the splash with a request code and a text derived from that code.
 */
package com.galteno.cantossabias;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.config.AdConfig;
import app.ads.AdHelper;
import app.crash.CrashReporter;
import app.crash.persist.EventStore;
import app.server.ServerConfig;
import app.state.AppStateList;
import app.testing.TestServer;
import app.themes.BackgroundThemes;
import appopen.InitListener;
import com.galteno.cantossabias.ads.openapp.MyOpenApplication;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // TestServer sets baseUrl itself; clearing it lets the first test check that the launch
        // sets it again.
        ServerConfig.baseUrl = null;
        // 3 acts as a marker: the first test waits until the backend answer changes it, and the
        // second expects it to stay.
        AdConfig.ratingPromptCount = 3;
        AdHelper.cachedData = null;
        AppStateList.items.clear();
        AppStateList.state = 0;
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * The text is "t" followed by the code, so code 4 is expected to arrive as url t4.
     */
    private static SplashScreen launch(String code) {
        return Robolectric.buildActivity(SplashScreen.class, new Intent()
                .putExtra("requestCode", code).putExtra("requestIntentText", "t" + code)).setup().get();
    }

    /** Ads ready, backend read, a splash background, then MainActivity with the request. */
    @Test
    public void launchReachesMainActivity() throws Exception {
        SplashScreen splash = launch("4");
        assertNotNull(InitListener.status);
        assertSame(splash, MyOpenApplication.appOpenManager.listener);
        assertEquals(server.url, ServerConfig.baseUrl);
        // Waits up to 100 rounds of 50 ms for the ad JSON to be cached, for ratingPromptCount to
        // move off 3 and for the bird list to fill.
        for (int i = 0; i < 100 && (AdHelper.cachedData == null || AdConfig.ratingPromptCount == 3
                || AppStateList.items.isEmpty()); i++) {
            Thread.sleep(50);
        }
        assertEquals("https://example.org/", new JSONObject(AdHelper.cachedData).getString("link"));
        assertEquals(2, AdConfig.ratingPromptCount);
        assertEquals(18, AppStateList.items.size());
        // Compares the splash background's source resource id with each theme's image. If none of
        // the 18 matches, the assert fails before the index leaves the array.
        int bg = shadowOf(splash.findViewById(R.id.splashRoot).getBackground()).getCreatedFromResId();
        int i = 0;
        while (BackgroundThemes.backgrounds[i].getImageResource(splash) != bg) {
            assertTrue(++i < 18);
        }

        // Six seconds of looper time covers the splash delay.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The request code and text reach AppStateList as its state and url.
        assertEquals(4, AppStateList.state);
        assertEquals("t4", AppStateList.url);
    }

    /** No server: defaults stay. A non-numeric code is reported and changes no flag. */
    @Test
    public void badRequestCodeIsReported() throws Exception {
        // Stopping the server first makes every backend fetch fail, so defaults such as
        // ratingPromptCount 3 stay.
        server.server.stop(0);
        SplashScreen splash = launch("2");
        // A second intent with code x cannot be parsed as a number. The flags set by code 2 must
        // stay as they were.
        splash.onNewIntent(new Intent().putExtra("requestCode", "x"));
        assertTrue(splash.openedByRequest2);
        assertFalse(splash.openedByRequest1 || splash.openedByRequest3 || splash.openedByRequest4);
        CrashReporter crash = CrashReporter.getInstance();
        File[] events = new File((File) crash.store.root.sessionsDir, crash.sessionId).listFiles();
        assertTrue(EventStore.readFile(events[0]).contains("NumberFormatException"));

        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        // The state is still 2, from the first intent.
        assertEquals(2, AppStateList.state);
        assertEquals(3, AdConfig.ratingPromptCount);
    }
}
