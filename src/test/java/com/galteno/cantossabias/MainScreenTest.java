/*
 * Robolectric tests of MainActivity and ActivityMenu against a local TestServer. setUp gives every
 * media source a fixed duration so playback can prepare, and resets playCount and the notification
 * state. The first test follows a pending state-4 link, the bird list, the credits page online and
 * offline, the menu button and the drawer. The second clicks each ActivityMenu action and checks
 * the intent it starts. The helpers take the next started intent, the fragment under a fixed id
 * and the URL the credits WebView last loaded.
 */
package com.galteno.cantossabias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galteno.cantossabias.ui.home.HomeFragment;
import com.galteno.cantossabias.ui.playpreinstalados.PlayPreInstaladosFragment;
import com.google.android.material.navigation.NavigationView;

import app.config.AdConfig;
import app.model.Bird;
import app.state.AppStateList;
import app.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // Robolectric's media player needs info for each data source. This gives every source a
        // 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        server = new TestServer();
        AdConfig.playCount = 0;
        AppStateList.state = 0;
        AppStateList.url = null;
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * A notification's state 4 opens its link; the list shows the birds, a tap opens the bird;
     * the drawer swaps in the credits, online or offline; the menu text opens ActivityMenu, the
     * icon the drawer.
     */
    @Test
    public void listOpensBirdAndDrawerShowsCredits() throws Exception {
        // Set before the activity is built, so its startup sees state 4, opens the url and resets
        // the state to 0.
        AppStateList.state = 4;
        AppStateList.url = "https://example.org/sabia";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first started intent is the link's view intent.
        Intent view = started(activity);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/sabia", view.getDataString());
        assertEquals(0, AppStateList.state);

        RecyclerView list = ((HomeFragment) shown(activity)).recyclerView;
        // Measures and lays the list out by hand each round; without a layout pass the
        // RecyclerView creates no rows, even after the data arrives.
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
        }
        // Row 0 should show the first item of the shared list.
        Bird bird = (Bird) AppStateList.items.get(0);
        View row = list.getChildAt(0);
        assertEquals(bird.name, ((TextView) row.findViewById(R.id.birdName)).getText().toString());
        ImageView image = row.findViewById(R.id.birdImage);
        assertEquals(bird.getImageResource(activity), shadowOf(image.getDrawable()).getCreatedFromResId());
        // One click counts a play and replaces the home fragment with the bird screen, adding one
        // back-stack entry.
        row.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, AdConfig.playCount);
        assertEquals(bird, shown(activity).requireArguments().getSerializable("passaro"));
        assertTrue(shown(activity) instanceof PlayPreInstaladosFragment);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        // Online, the credits load from the server; once the active network is removed they load
        // the bundled asset instead.
        assertEquals(server.url + "/cantossabia/creditos.html", credits(activity));
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("file:///android_asset/creditos.html", credits(activity));

        // Each started intent is taken as it is checked, so the next started() returns the
        // following one.
        activity.menuButton.performClick();
        assertEquals(ActivityMenu.class.getName(), started(activity).getComponent().getClassName());
        activity.menuIcon.performClick();
        // The drawer slides in as it is drawn.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.getWindow().getDecorView().draw(new Canvas());
        ShadowLooper.idleMainLooper();
        assertTrue(((DrawerLayout) activity.binding.root).isDrawerOpen(GravityCompat.START));
    }

    /** Store, e-mail, share and publisher intents; with no store app a message shows; back finishes. */
    @Test
    public void menuActions() {
        ActivityMenu menu = Robolectric.buildActivity(ActivityMenu.class).setup().get();
        menu.rateLabel.performClick();
        assertEquals("market://details?id=com.galteno.cantossabias", started(menu).getDataString());
        menu.feedbackIcon.performClick();
        // The mail intent is wrapped in a chooser, and the actual SENDTO intent is its
        // EXTRA_INTENT.
        Intent mail = started(menu).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO + " mailto", mail.getAction() + " " + mail.getData().getScheme());
        menu.shareCard.performClick();
        Intent share = started(menu);
        assertEquals(Intent.ACTION_SEND + " text/plain", share.getAction() + " " + share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.galteno.cantossabias"));
        menu.moreAppsIcon.performClick();
        assertTrue(started(menu).getDataString().startsWith("market://search?q=pub:"));

        // From here on, starting an unresolvable activity throws. Nothing handles the store
        // intent, so the rate action falls back to a snackbar.
        shadowOf(menu.getApplication()).checkActivities(true);
        menu.rateCard.performClick();
        // Idles so the snackbar is added before its text is read.
        ShadowLooper.idleMainLooper();
        TextView bar = menu.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(menu.getString(0x7f12001f), bar.getText().toString());
        menu.storeIcon.performClick();
        // The store icon acts as back and finishes the menu.
        assertTrue(menu.isFinishing());
    }

    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Fragment shown(MainActivity activity) {
        // Returns the fragment currently held under this fixed id, or null if there is none.
        return activity.getSupportFragmentManager().findFragmentById(0x7f0800e4);
    }

    /**
     * Selects the credits drawer item through the menu, without opening the drawer.
     */
    private static String credits(MainActivity activity) {
        ((NavigationView) activity.findViewById(0x7f080195)).getMenu().performIdentifierAction(R.id.nav_creditos, 0);
        // Idles so the fragment change triggered by the item commits before its WebView is looked
        // up.
        ShadowLooper.idleMainLooper();
        WebView web = shown(activity).requireView().findViewById(R.id.webView);
        // Null if the WebView has loaded nothing yet.
        return shadowOf(web).getLastLoadedUrl();
    }
}
