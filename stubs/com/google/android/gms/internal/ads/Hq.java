// Stand-in for the ads SDK's remote ad service, which can't be had here: an interface a test can implement.
package com.google.android.gms.internal.ads;

import adclient.LoadRequest;

import android.os.RemoteException;

import wrapping.ValueWrapper;

public interface Hq {
    void A3(LoadRequest request, Gl listener) throws RemoteException;

    void L3(Hl listener) throws RemoteException;

    void E(ValueWrapper w) throws RemoteException;
}
