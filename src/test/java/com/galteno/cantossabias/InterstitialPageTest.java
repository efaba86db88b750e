/*
 * Robolectric tests of the app's own interstitial page against a local TestServer. They check
 * whether leaving a bird opens the page, what the page loads and opens on a tap, and that the
 * close button works even when the JSON is bad. open serves an answer, starts the page and polls
 * until the WebView records a load, then sends one tap. leaveBird resets the ad state, plays a
 * bird from the threshold and returns the page's intent if one was started. Each test gets a fresh
 * server, closed afterwards.
 */
package com.galteno.cantossabias;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AdConfig;
import app.ads.AdHelper;
import app.testing.TestServer;
import com.galteno.cantossabias.ads.myinterticial.MeuInterticialPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InterstitialPageTest {
    private TestServer server;
    private MeuInterticialPage page;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Serves answer, shows the page from intent and waits (up to tries) for its load. */
    private WebView open(String answer, Intent intent, int tries) throws Exception {
        // The path the page fetches its JSON from; this answer overrides any file.
        server.answers.put("/my_ads/com.galteno.cantossabias/interticial.json", answer);
        page = Robolectric.buildActivity(MeuInterticialPage.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // Polls because the download runs on its own thread: sleeping lets it finish, and idling
        // runs the posted show. With bad JSON no URL ever loads, so the loop just runs out of
        // tries.
        for (int i = 0; i < tries && shadowOf(web).getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // A synthetic lift at 0,0, so AdTouchListener opens the link if one was set; the tests
        // check what was started.
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        return web;
    }

    /** Taps a bird past the threshold and leaves it; the page's intent, if one was started. */
    private Intent leaveBird(boolean cached) throws Exception {
        // Clears state left by earlier tests. playCount starts at the threshold, so the bird
        // played next goes past it.
        AdHelper.cachedData = null;
        AdConfig.interstitialShown = false;
        AdConfig.playCount = AdConfig.interstitialThreshold;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Waits up to 100 rounds of 50 ms for the list to fill and, when cached is true, also for
        // the JSON to be cached.
        for (int i = 0; i < 100 && (list.getChildCount() == 0 || cached && AdHelper.cachedData == null); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The logo click leaves the bird screen; idling lets any activity start it triggers be
        // recorded.
        main.logoImage.performClick();
        ShadowLooper.idleMainLooper();
        ComponentName page = new ComponentName(main, MeuInterticialPage.class);
        // Drains every started intent, since others may have been started too, and returns the
        // first one aimed at the page.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (page.equals(next.getComponent())) {
                return next;
            }
        }
        return null;
    }

    /** Cached JSON: leaving a bird opens the page; it loads the JSON's url, a tap opens its link, X closes. */
    @Test
    public void pageShowsAdAndCloses() throws Exception {
        String answer = "{\"url\": \"http://page/\", \"link\": \"http://link/\"}";
        // Served before leaveBird so the app can cache it; open serves it again for the page's own
        // fetch.
        server.answers.put("/my_ads/com.galteno.cantossabias/interticial.json", answer);
        Intent shown = leaveBird(true);
        assertNotNull(shown);
        WebView web = open(answer, shown, 100);
        assertEquals("http://page/", shadowOf(web).getLastLoadedUrl());
        // The tap sent in open has already started the link's view intent.
        assertEquals("http://link/", shadowOf(page).getNextStartedActivity().getDataString());
        // Robolectric's WebView does not carry out page loads, so the finish callback is called by
        // hand.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://page/");
        assertEquals(View.GONE, page.findViewById(R.id.progressBar).getVisibility());
        page.findViewById(R.id.imageView7).performClick();
        assertTrue(page.isFinishing());
    }

    /** Nothing cached: leaving a bird opens no page. */
    @Test
    public void noPageWithoutCachedJson() throws Exception {
        // With the server stopped there is nothing to download, so no JSON is cached.
        server.server.stop(0);
        assertNull(leaveBird(false));
    }

    /** Bad JSON: nothing loads, a tap opens nothing, the X still closes. */
    @Test
    public void badAnswerLeavesPageClosable() throws Exception {
        // A null intent opens the page without going through leaveBird, and ten tries suffice
        // since no load is expected.
        WebView web = open("not json", null, 10);
        assertNull(shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(page).getNextStartedActivity());
        page.findViewById(R.id.imageView7).performClick();
        assertTrue(page.isFinishing());
    }
}
