/*
 * Whatever broadcast arrives, its action is not checked and the message job is scheduled through
 * AppUtils.
 */
package com.galteno.cantossabias.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.common.AppUtils;

public class ServiceJobReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppUtils.scheduleMessageJob(context);
    }
}
