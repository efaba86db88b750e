/*
 * Runs the notification job under Robolectric against a local TestServer, whose answers map holds
 * the body served for the message path. Each run builds a new NotificationJobScheduler service,
 * calls onStartJob and then idles the main looper so the message task can finish. The first test
 * covers boot scheduling, posting, tap target and follow-up jobs, and checks that a message
 * already posted is not posted again. The second checks that a missing permission or an unusable
 * answer posts and schedules nothing.
 */
package com.galteno.cantossabias.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.galteno.cantossabias.SplashScreen;

import app.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class NotificationJobTest {
    /**
     * Key in server.answers for the message the job fetches; tests overwrite it to change what the
     * job reads.
     */
    private static final String MESSAGE = "/cantossabia/mensagem/schedule/ultima_mensagem_scheduled_pt.json";
    /**
     * JUnit makes a new instance for each test, so these services always belong to that test's
     * application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // The message task's background part runs at execute; onPostExecute waits for the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Boot schedules the job; a new message, with or without a date, is posted once before the job finishes, its follow-ups get their delays, a tap opens the splash with its request. */
    @Test
    public void jobPostsNewMessageOnce() {
        // Idling after the broadcast lets the boot receiver run; it must leave job 1 pending with
        // NotificationJobScheduler as its service.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertEquals(NotificationJobScheduler.class.getName(), jobs.getPendingJob(1).getService().getClassName());
        // Granted only now, so the run in deniedOrEmptyAnswerPostsNothing that comes before any
        // grant shows the job posting nothing without it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationJobScheduler job = Robolectric.buildService(NotificationJobScheduler.class).create().get();
        // A null JobParameters is passed; the shadow's finished flag is read instead.
        job.onStartJob(null);
        // The job is finished only once the message task is done
        assertFalse(shadowOf(job).getIsJobFinished());
        // The job may count as finished only after the looper has been drained and the task has
        // completed.
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(job).getIsJobFinished());
        Notification posted = shadowOf(manager).getNotification(1252);
        assertEquals("Novo canto", posted.extras.getString(Notification.EXTRA_TITLE));
        // The saved Intent inside the PendingIntent shows which activity a tap opens and which
        // extras it carries.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), tap.getComponent().getClassName());
        assertEquals("4", tap.getStringExtra("requestCode"));
        assertEquals("https://example.org/sabia", tap.getStringExtra("requestIntentText"));
        // Follow-up jobs 2 and 3 need minimum latencies of 60 and 120 minutes: 60 * 60000 ms =
        // 3,600,000 ms is one hour.
        assertEquals(60 * 60000L, jobs.getPendingJob(2).getMinLatencyMillis());
        assertEquals(120 * 60000L, jobs.getPendingJob(3).getMinLatencyMillis());

        manager.cancelAll();
        // Same answer, second run: nothing may appear. Each run uses a new service object, so the
        // seen message has to be remembered outside it.
        runJob();
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // A message without "dataHora" is posted once as well
        server.answers.put(MESSAGE, "{\"titulo\": \"Sem data\", \"mensagem\": \"Ouça\"}");
        // A message without a date is posted on its first run too.
        runJob();
        assertEquals("Sem data", shadowOf(manager).getNotification(1252).extras.getString(Notification.EXTRA_TITLE));
        manager.cancelAll();
        // Repeating the dateless answer must also be recognised as already seen.
        runJob();
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    /** Without the permission, or with a "no" or blank answer, nothing is posted or scheduled. */
    @Test
    public void deniedOrEmptyAnswerPostsNothing() {
        // Permission has not been granted yet, so this run must post nothing.
        runJob();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // After the grant, a plain "no" answer and then a blank one must each be ignored.
        server.answers.put(MESSAGE, "no");
        runJob();
        server.answers.put(MESSAGE, " ");
        runJob();
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        // No boot broadcast is sent in this test, so an empty list also means these answers
        // scheduled no follow-up jobs.
        assertTrue(jobs.getAllPendingJobs().isEmpty());
    }

    private static void runJob() {
        Robolectric.buildService(NotificationJobScheduler.class).create().get().onStartJob(null);
        ShadowLooper.idleMainLooper();
    }
}
