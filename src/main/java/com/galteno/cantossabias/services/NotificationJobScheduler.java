/*
 * Background job that fetches a scheduled message and passes it to a notification helper. It fills
 * the helper's queue with language and locale codes and, on API 33 and up, checks whether posting
 * notifications is denied. If allowed, it makes sure a server base URL is configured, builds the
 * message address and starts a MessageLoadTask that holds the job parameters. Returning true from
 * onStartJob tells the system the work continues after the method returns.
 */
package com.galteno.cantossabias.services;

import compat.Permissions;

import app.server.ServerConfig;

import app.media.MessageLoadTask;
import app.media.NotificationHelper;

import android.Manifest.permission;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;
import android.content.pm.PackageManager;

import app.server.ServerSetup;

import java.util.Locale;

public class NotificationJobScheduler extends JobService {

    @Override
    public final boolean onStartJob(JobParameters params) {
        NotificationHelper helper = new NotificationHelper();
        helper.scheduler = this;

        // Codes are queued in this order: the three bare languages first, then the English,
        // Spanish and Portuguese regional variants.
        helper.queue.add("en");
        helper.queue.add("es");
        helper.queue.add("pt");
        helper.queue.add("en_GB");
        helper.queue.add("en_US");
        helper.queue.add("en_CA");
        helper.queue.add("en_AU");
        helper.queue.add("es_AR");
        helper.queue.add("es_BO");
        helper.queue.add("es_CL");
        helper.queue.add("es_CO");
        helper.queue.add("es_CR");
        helper.queue.add("es_DO");
        helper.queue.add("es_EC");
        helper.queue.add("es_ES");
        helper.queue.add("es_GT");
        helper.queue.add("es_HN");
        helper.queue.add("es_MX");
        helper.queue.add("es_NI");
        helper.queue.add("es_PA");
        helper.queue.add("es_PE");
        helper.queue.add("es_PR");
        helper.queue.add("es_PY");
        helper.queue.add("es_SV");
        helper.queue.add("es_US");
        helper.queue.add("es_UY");
        helper.queue.add("es_VE");
        helper.queue.add("pt_BR");
        helper.queue.add("pt_PT");

        boolean notificationsDenied = false;
        try {
            // The runtime check applies only from API 33, where POST_NOTIFICATIONS exists; on
            // older versions, or if the check throws, notificationsDenied stays false and the job
            // proceeds.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) && (Permissions.check(this, permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED)) {
                notificationsDenied = true;
            }
        }catch (Throwable e){

        }

        // Without the notification permission the job only finishes.
        if (!notificationsDenied) {
            String deviceLanguage = Locale.getDefault().toString();

            try {
                // The base URL is configured only when none is set yet; if configuring throws, the
                // error is ignored and the address built below starts with "null".
                if(ServerConfig.baseUrl == null) {
                    ServerSetup.configure(this.getPackageName());
                }

            }catch (Throwable e){

            }

            String localizedMsgUrl = ServerConfig.baseUrl+"/cantossabia/mensagem/schedule"+NotificationHelper.MESSAGE_FILE;

            MessageLoadTask task = new MessageLoadTask(helper, this);
            // The task finishes the job once the message is handled.
            task.params = params;

            String[] params2  = new String[1];
            params2[0] = localizedMsgUrl;
            task.execute(params2);
        } else {
            // With the permission denied, the job ends at once and asks for no reschedule.
            jobFinished(params, false);
        }

        // true is returned on both paths, including the denied one where jobFinished has already
        // been called.
        return true;
    }




    @Override
    public final boolean onStopJob(JobParameters params) {
        // Returning true asks the system to reschedule the job if it is stopped before it
        // finishes.
        return true;
    }


    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY applies only when this service is started through startService; job runs
        // come in through onStartJob.
        return START_STICKY;
    }
}
