/*
 * Checks that Il forwards to the Hq service it finds at source.b.service. b(request) must hand A3
 * the same LoadRequest, and g() must call L3 and then E. A3 throws a RemoteException, which must
 * be caught and logged; b must not throw it.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import adclient.LoadRequest;
import wrapping.ValueWrapper;

@RunWith(RobolectricTestRunner.class)
public class IlTest {

    /** b and g reach the service, g registering its listener first; a RemoteException is only logged. */
    @Test
    public void forwardsToServiceAndLogsRemoteFailures() {
        List<Object> calls = new ArrayList<>();
        zf source = new zf();
        source.b = new zf();
        source.b.service = new Hq() {
            public void A3(LoadRequest request, Gl listener) throws RemoteException {
                calls.add(request);
                throw new RemoteException("down");
            }

            public void L3(Hl listener) {
                calls.add("L3");
            }

            public void E(ValueWrapper wrapper) {
                calls.add("E");
            }
        };
        Il adapter = new Il(7, RuntimeEnvironment.getApplication(), new Xt(), source, "unit");
        LoadRequest request = new LoadRequest();

        adapter.b(request);
        adapter.g();

        // assertSame: the request object itself must reach A3, not a copy.
        assertSame(request, calls.get(0));
        assertEquals(List.of("L3", "E"), calls.subList(1, 3));
        // ShadowLog collects Log calls; the first entry carrying a RemoteException must have this
        // message.
        assertEquals("#007 Could not call remote method.", ShadowLog.getLogs().stream()
                .filter(log -> log.throwable instanceof RemoteException).findFirst().get().msg);
    }
}
