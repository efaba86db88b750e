/*
 * Drives a bird's playback screen inside MainActivity under Robolectric. open() taps the first row
 * of the home list and returns the PlayPreInstaladosFragment; tests then click views and read
 * MediaPlayer states through ShadowMediaPlayer. setUp sets the static AdConfig and RingtoneSetter
 * values before the activity is built, and tests that need rating turn it on themselves. The tests
 * cover the looping song and play toggle, sharing the picture, setting the song as a default sound
 * once write-settings access comes back, the timer screen with its timed song, and the rating
 * prompt whose answer is stored in the AVALIACAO table.
 */
package com.galteno.cantossabias.ui.playpreinstalados;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.*;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.media.*;
import android.net.Uri;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.galteno.cantossabias.*;
import com.galteno.cantossabias.ui.home.HomeFragment;
import app.share.RingtoneSetter;

import app.config.AdConfig;
import app.data.AvaliacaoDatabaseHelper;
import app.media.MediaController;
import app.media.TimedAudioController;
import app.review.ReviewCounter;
import app.state.AppStateList;
import app.testing.TestServer;

import java.io.ByteArrayOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class BirdScreenTest {
    private TestServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // Every data source reports a 1000 ms duration and a 0 ms preparation delay, so players
        // prepare without waiting.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AdConfig.ratingEnabled = false;
        AdConfig.interstitialShown = true; // the app's own page is InterstitialPageTest's
        AdConfig.ratingPromptCount = 2;
        // soundType is static and ringTypeOptionsChoice leaves it at 4, so it is reset to 0 for
        // every test.
        RingtoneSetter.soundType = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Taps the list's first bird and returns its screen. */
    private PlayPreInstaladosFragment open() throws Exception {
        // The list may still be empty right after setup, so waitFor polls until a row exists
        // before the click.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The same container id later holds HomeFragment once the screen is left.
        return (PlayPreInstaladosFragment) activity.getSupportFragmentManager().findFragmentById(0x7f0800e4);
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about five seconds in all. It idles the main looper
     * each round so work posted from other threads can land. If the condition never holds, the
     * final assert fails the test.
     */
    private static void waitFor(BooleanSupplier cond) throws Exception {
        for (int i = 0; i < 100 && !cond.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(cond.getAsBoolean());
    }

    /**
     * Reads the drawable resource the play button's image was built from, which tells the pause
     * icon from the play icon.
     */
    private static int icon(MediaController c) {
        return shadowOf(c.playButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void openedBirdLoopsItsSongAndPlayButtonToggles() throws Exception {
        PlayPreInstaladosFragment screen = open();
        assertTrue(screen.getView().findViewById(R.id.backgroundLayout).getBackground() instanceof BitmapDrawable);
        // pendingTask is the controller of the looping song; its player and playButton fields are
        // read directly.
        MediaController c = screen.birdController.pendingTask;
        assertTrue(c.player.isLooping());
        assertEquals(State.STARTED, shadowOf(c.player).getState());
        assertEquals(R.drawable.pause, icon(c));
        // Each click toggles the player between STARTED and PAUSED, and the icon between pause and
        // tocar.
        c.playButton.performClick();
        assertEquals(State.PAUSED, shadowOf(c.player).getState());
        assertEquals(R.drawable.tocar, icon(c));
        c.playButton.performClick();
        assertEquals(State.STARTED, shadowOf(c.player).getState());

        // X stops the song; play starts it again, and leaving still stops it, even after an error
        // (a stop() there throws, as on a device)
        screen.getView().findViewById(R.id.closeIcon).performClick();
        // Closing releases the player and clears the field, so the next play has to build a new
        // one.
        assertNull(c.player);
        c.playButton.performClick();
        ShadowLooper.idleMainLooper();
        MediaPlayer player = c.player;
        assertEquals(State.STARTED, shadowOf(player).getState());
        // After the error callback, ASSERT makes any call made in a wrong state fail the test, so
        // leaving must still bring this player to END without such a call.
        shadowOf(player).invokeErrorListener(1, 0);
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        activity.logoImage.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(0x7f0800e4) instanceof HomeFragment);
        assertEquals(State.END, shadowOf(player).getState());
    }

    /** Share offers the saved picture by a FileProvider Uri in a chooser; a failure says so. */
    @Test
    public void shareSendsImageThroughChooser() throws Exception {
        PlayPreInstaladosFragment screen = open();
        screen.getView().findViewById(R.id.shareIcon).performClick();
        // The chooser carries the real SEND intent under EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/webp", send.getType());
        // Robolectric's Bitmap.compress writes PNG for any format: only the file is checked
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading one byte through the content resolver shows that the Uri resolves to a file that
        // is not empty.
        assertTrue(activity.getContentResolver().openInputStream(uri).read() >= 0);

        // Without an item the share from the second label must fail and show the snackbar text
        // checked below.
        screen.birdController.item = null;
        screen.getView().findViewById(R.id.shareLabel2).performClick();
        ShadowLooper.idleMainLooper();
        TextView bar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(0x7f120059), bar.getText().toString());
    }

    private void writeSettings(int mode) {
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                android.os.Process.myUid(), activity.getPackageName(), mode);
    }

    /** The chosen type gets a copy of the song as default sound once settings may be written. */
    @Test
    public void chosenRingTypeIsSetAfterWriteSettingsResult() throws Exception {
        // Stand-in for the media store, for the type RingtoneManager asks of the stored Uri
        ShadowContentResolver.registerProviderInternal("0@media", new ContentProvider() {
            // RingtoneManager only needs getType here; query returns null and the write methods do
            // nothing.
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri u) { return "audio/x-wav"; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        // Collects whatever is written to media item 1, so the song copy can be compared byte for
        // byte.
        ByteArrayOutputStream copied = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(
                Uri.parse("content://media/external/audio/media/1"), copied);
        // Write-settings access starts refused, so choosing a type must first ask for it.
        writeSettings(AppOpsManager.MODE_ERRORED);

        PlayPreInstaladosFragment screen = open();
        // Taken off the queue so that the next started-for-result activity read below is the
        // settings request.
        shadowOf(activity).getNextStartedActivityForResult(); // Home's notification permission
        screen.getView().findViewById(R.id.ringtoneIcon).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        ((RadioGroup) options.findViewById(R.id.radioGroup)).check(R.id.radioNotification);
        options.findViewById(R.id.okButton).performClick();
        // The raw resource is looked up by the bird's resourceName; its bytes must match the copy
        // exactly.
        int raw = activity.getResources().getIdentifier(screen.bird.resourceName, "raw", activity.getPackageName());
        assertArrayEquals(activity.getResources().openRawResource(raw).readAllBytes(), copied.toByteArray());

        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3475, ask.requestCode);
        assertEquals(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS, ask.intent.getAction());
        // Access is allowed before the result arrives, as after the user grants it; -1 is
        // Activity.RESULT_OK.
        writeSettings(AppOpsManager.MODE_ALLOWED);
        shadowOf(activity).receiveResult(ask.intent, -1, null);
        // 2 is RingtoneManager.TYPE_NOTIFICATION, matching the notification radio button chosen
        // above.
        assertEquals(RingtoneSetter.uri, RingtoneManager.getActualDefaultRingtoneUri(activity, 2));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Som de notificação adicionado", message.getText().toString());
    }

    /** Ring type options: ringtone 1, notification 2 (above), alarm or none 4; X closes. */
    @Test
    public void ringTypeOptionsChoice() throws Exception {
        View root = open().getView();
        // Each pair is a radio id to check and the soundType expected after OK. 4 and 1 are
        // RingtoneManager's TYPE_ALARM and TYPE_RINGTONE; check(-1) clears the group, and 4 is
        // expected then as well.
        int[][] cases = {{R.id.radioAlarm, 4}, {R.id.radioRingtone, 1}, {-1, 4}};
        for (int[] c : cases) {
            // The label opens the same options dialog as the icon.
            root.findViewById(R.id.ringtoneLabel).performClick();
            Dialog options = ShadowDialog.getLatestDialog();
            ((RadioGroup) options.findViewById(R.id.radioGroup)).check(c[0]);
            options.findViewById(R.id.okButton).performClick();
            assertEquals(c[1], RingtoneSetter.soundType);
        }
        root.findViewById(R.id.ringtoneIcon).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.closeDialog).performClick();
        assertFalse(options.isShowing());
    }

    /** TimerActivity sets the duration; the timed song counts HH:MM:SS, stops on 7 (also while preparing), survives a restart, ends on time. */
    @Test
    public void timerSettingsDriveTheTimedSong() throws Exception {
        PlayPreInstaladosFragment screen = open();
        View root = screen.getView();
        root.findViewById(R.id.timerIcon).performClick();
        // Robolectric only records the started intent, so the test builds its own TimerActivity.
        assertEquals(TimerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TimerActivity timer = Robolectric.buildActivity(TimerActivity.class).setup().get();
        assertEquals(24, timer.hourPicker.getMaxValue());
        assertEquals(59, timer.minutePicker.getMaxValue());
        // The listeners are fired directly: 2 hours and 5 minutes give 2 * 60 + 5 = 125 minutes
        // once the hour label is clicked.
        shadowOf(timer.hourPicker).getOnValueChangeListener().onValueChange(timer.hourPicker, 0, 2);
        shadowOf(timer.minutePicker).getOnValueChangeListener().onValueChange(timer.minutePicker, 0, 5);
        timer.hourLabel.performClick();
        assertEquals(125, AppStateList.timerSettings.durationMinutes);
        assertTrue(timer.isFinishing());

        TextView subtitle = root.findViewById(R.id.speciesSubtitle);
        // The timed song runs on its own thread, so waitFor's real sleeps are needed for the
        // subtitle to reach 00:00:01.
        root.findViewById(R.id.timerLabel).performClick();
        waitFor(() -> subtitle.getText().toString().equals("00:00:01"));
        root.findViewById(R.id.closeIcon).performClick();
        waitFor(() -> subtitle.getText().toString().equals("Completo"));

        // X while the song still prepares: it never starts
        root.findViewById(R.id.timerLabel).performClick();
        // The player is taken while it still prepares; closing must bring it to END without it
        // ever starting.
        MediaPlayer preparing = screen.birdController.pendingJob.player2;
        root.findViewById(R.id.closeIcon).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(State.END, shadowOf(preparing).getState());

        // Restarted, the song keeps its new player when the old timer ends
        root.findViewById(R.id.timerLabel).performClick();
        ShadowLooper.idleMainLooper();
        // restarted.timer is the thread of the first run; start() on the same controller must
        // replace both the thread and the player.
        TimedAudioController restarted = screen.birdController.pendingJob;
        Thread old = restarted.timer;
        restarted.start();
        ShadowLooper.idleMainLooper();
        // Once the old thread has ended, the new player must still be STARTED, so the old thread's
        // ending must not touch it.
        old.join();
        ShadowLooper.idleMainLooper();
        assertEquals(State.STARTED, shadowOf(restarted.player2).getState());
        old = restarted.timer;
        // stop() ends the current thread; joining it keeps that thread from running into the next
        // step.
        restarted.stop();
        old.join();
        ShadowLooper.idleMainLooper();

        // A new timer screen starts at 0:00, whatever was chosen before
        Robolectric.buildActivity(TimerActivity.class).setup().get().minuteLabel.performClick();
        // The fresh TimerActivity above was closed with nothing picked, so the next timed song
        // starts at 00:00:00 and soon reaches Completo.
        root.findViewById(R.id.timerLabel).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("00:00:00", subtitle.getText().toString());
        MediaController timed = screen.birdController.pendingJob;
        // EMULATE makes calls made in a wrong state act as on a device instead of being ignored,
        // while the song runs to its end.
        shadowOf(screen.birdController.pendingJob.player2).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        waitFor(() -> subtitle.getText().toString().equals("Completo") && icon(timed) == R.drawable.tocar);

        // Once ended, play plays the bird's song again, until the screen is left
        timed.playButton.performClick();
        ShadowLooper.idleMainLooper();
        // After the timed song has ended, play starts the bird's own song through pendingTask, and
        // leaving must release it.
        MediaPlayer player = screen.birdController.pendingTask.player;
        assertEquals(State.STARTED, shadowOf(player).getState());
        activity.logoImage.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(State.END, shadowOf(player).getState());
    }

    /** Leaves a bird's screen with the count at count; the rating dialog if it shows. */
    private Dialog leave(int count) throws Exception {
        // The count is set before the screen opens, so the prompt is decided by this count against
        // ratingPromptCount.
        ReviewCounter.count = count;
        open().getView().findViewById(R.id.logoImage).performClick();
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog left over from an earlier leave is already dismissed, so a dialog that is not
        // showing counts as no prompt.
        return d != null && d.isShowing() ? d : null;
    }

    /** AVALIOU and NAO_VER_MAIS of the one row. */
    private String row(String set) {
        // set holds two letters split into AVALIOU and NAO_VER_MAIS; for example "SN" gives
        // AVALIOU = S and NAO_VER_MAIS = N. The read joins them back and asserts there is exactly
        // one row.
        AvaliacaoDatabaseHelper helper = new AvaliacaoDatabaseHelper(activity);
        if (set != null) {
            helper.getWritableDatabase().execSQL("UPDATE AVALIACAO SET AVALIOU = ?, NAO_VER_MAIS = ?", set.split(""));
        }
        try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT AVALIOU || NAO_VER_MAIS FROM AVALIACAO", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            return c.getString(0);
        } finally {
            helper.close();
        }
    }

    /** Leaving: the first time stores the row, the ratingPromptCount-th asks; each answer. */
    @Test
    public void leavingAsksForRatingAndStoresTheAnswer() throws Exception {
        AdConfig.ratingEnabled = true;
        // The first leave, at count 0, shows nothing but must create the row as NN.
        assertNull(leave(0));
        assertEquals("NN", row(null));
        // Both ways of closing dismiss the dialog and leave the row at NN.
        for (int close : new int[] {R.id.closeDialog, R.id.laterButton}) {
            Dialog d = leave(1);
            d.findViewById(close).performClick();
            assertFalse(d.isShowing());
        }
        assertEquals("NN", row(null));

        Dialog d = leave(1);
        ((CheckBox) d.findViewById(R.id.neverCheck)).setChecked(true);
        // Ticking the box alone must store NS at once, with no other click.
        assertEquals("NS", row(null));

        // Reset to NN so the prompt can show again; rating must store SN and open the store page.
        row("NN");
        d = leave(1);
        d.findViewById(R.id.rateButton).performClick();
        assertEquals("SN", row(null));
        assertEquals("market://details?id=com.galteno.cantossabias", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** The prompt shows only when the count reaches ratingPromptCount, never once a flag is S. */
    @Test
    public void ratingPromptOnlyAtCountAndNeverAfterS() throws Exception {
        AdConfig.ratingEnabled = true;
        leave(0);
        // With ratingPromptCount at 2 the test expects no prompt when leaving from 2, but a prompt
        // when leaving from 1 with both flags N.
        assertNull(leave(2));
        row("SN");
        assertNull(leave(1));
        row("NS");
        assertNull(leave(1));
        row("NN");
        assertNotNull(leave(1));
    }
}
