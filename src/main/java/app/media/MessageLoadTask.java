/*
 * Downloads one notification message in the background for a scheduled job, stores it if it is new
 * and schedules its follow-up jobs, then shows it on the main thread. doInBackground sets message
 * and dispatched, and onPostExecute reads them after the background step finishes. The job is
 * reported finished either way, so params must be assigned before the task runs.
 */
package app.media;

import android.app.job.JobParameters;
import android.os.AsyncTask;

import com.galteno.cantossabias.services.NotificationJobScheduler;

import org.json.JSONObject;

import app.crash.CrashReporter;
import app.data.MessageStore;
import app.jobs.JobManager;
import app.model.NotificationMessage;
import app.net.Downloader;
import app.storage.MessageDatabase;

public final class MessageLoadTask extends AsyncTask {
    public NotificationMessage message;
    public boolean dispatched;
    public final NotificationHelper notifier;
    public final NotificationJobScheduler scheduler;
    public JobParameters params;

    public MessageLoadTask(NotificationHelper geradorNotificacoes, NotificationJobScheduler notificationJobScheduler) {
        this.notifier = geradorNotificacoes;
        this.scheduler = notificationJobScheduler;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Only the first URL is used, and the message JSON is fetched from it synchronously.
        String[] urls = (String[]) params;
        NotificationHelper geradorNotificacoes = this.notifier;
        NotificationJobScheduler scheduler = this.scheduler;
        try {
            String content = Downloader.download(urls[0]);
            // A null body, the literal "no" or a blank body means there is no message, and the
            // task ends with nothing stored or shown.
            if (content != null && !content.equals("no") && !content.trim().equals("")) {
                NotificationMessage loaded = new NotificationMessage(new JSONObject(content));
                MessageStore binding = new MessageStore(7, false);
                binding.database = new MessageDatabase(scheduler);
                // Only messages not yet stored are marked as read, saved and shown
                if (!binding.contains(loaded)) {
                    loaded.lida = "S";
                    binding.insert(loaded);
                    this.message = loaded;
                    this.dispatched = true;
                    // The primary and secondary schedules are set in separate try blocks, so a
                    // failure while scheduling one still lets the other be attempted.
                    try {
                        String primary = loaded.primarySchedule;
                        if (primary != null && !primary.trim().equals("")) {
                            JobManager gerenciadorJobs = new JobManager(geradorNotificacoes);
                            String schedule = loaded.primarySchedule;
                            gerenciadorJobs.secondary = false;
                            gerenciadorJobs.message = loaded;
                            gerenciadorJobs.schedule(schedule, scheduler);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    try {
                        String secondary = loaded.secondarySchedule;
                        if (secondary != null && !secondary.trim().equals("")) {
                            JobManager secondaryJobManager = new JobManager(geradorNotificacoes);
                            String schedule = loaded.secondarySchedule;
                            secondaryJobManager.secondary = true;
                            secondaryJobManager.message = loaded;
                            secondaryJobManager.schedule(schedule, scheduler);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            }
        } catch (Throwable th) {
            // Download, JSON and storage failures go to the crash reporter; the result is TRUE
            // regardless, and onPostExecute does not use it.
            CrashReporter.getInstance().report(th);
        }
        return Boolean.TRUE;
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onPostExecute(Object obj) {
        Boolean result = (Boolean) obj;
        // dispatched is true only for a newly stored message, so a message that is already stored
        // never produces a second notification.
        if (this.dispatched) {
            try {
                this.notifier.show(this.message);
            } catch (Throwable unused) {
            }
        }
        // Passing false tells the JobScheduler not to reschedule this job, whether or not a
        // message was shown.
        this.scheduler.jobFinished(this.params, false);
    }
}
