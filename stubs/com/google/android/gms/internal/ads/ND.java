// Stand-in for the ads SDK's service handle, which can't be had here: f() returns the Hq it holds;
// the no-arg form holds a service that ignores every call, so nothing ever fills.
package com.google.android.gms.internal.ads;

import adclient.LoadRequest;

import wrapping.ValueWrapper;

public class ND {

    private final Hq service;

    public ND(Hq service) {
        this.service = service;
    }

    public ND() {
        this(new NoFill());
    }

    public Object f() {
        return service;
    }

    /** Answers nothing: no ad is ever loaded. */
    public static class NoFill implements Hq {
        @Override
        public void A3(LoadRequest request, Gl listener) {
        }

        @Override
        public void L3(Hl listener) {
        }

        @Override
        public void E(ValueWrapper w) {
        }
    }
}
