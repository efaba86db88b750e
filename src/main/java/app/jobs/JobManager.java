/*
 * schedule reads a minute count from text and asks JobScheduler to run NotificationJobScheduler
 * once after that delay, on any network. The secondary flag picks one of two job ids, so a primary
 * and a secondary follow-up can be pending together.
 */
package app.jobs;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.galteno.cantossabias.services.NotificationJobScheduler;

import app.media.NotificationHelper;
import app.model.NotificationMessage;

/**
 * Schedules a message's follow-up run of the message job, the given number of minutes from now.
 */
public final class JobManager {
    /**
     * Different from AppUtils.MESSAGE_JOB_ID, so these one-off jobs never replace the periodic
     * one.
     */
    public static final int PRIMARY_JOB_ID = 2;
    public static final int SECONDARY_JOB_ID = 3;
    public final NotificationHelper notifier;
    public boolean secondary;
    public NotificationMessage message;

    public JobManager(NotificationHelper notifier) {
        this.notifier = notifier;
    }

    public final void schedule(String minutes, Context context) {
        // trim allows surrounding spaces; non-numeric text throws NumberFormatException to the
        // caller. E.g. "15" gives 900000 ms.
        long delay = Long.parseLong(minutes.trim()) * 60000L;
        // Scheduling again with the same id replaces the pending job, so only the latest delay for
        // each id counts.
        JobInfo job = new JobInfo.Builder(secondary ? SECONDARY_JOB_ID : PRIMARY_JOB_ID, new ComponentName(context, NotificationJobScheduler.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(delay)
                .build();
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(job);
    }
}
