package com.galteno.cantossabias.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.measurement.I1_2;

public class ServiceJobReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        I1_2.t(context);
    }
}
