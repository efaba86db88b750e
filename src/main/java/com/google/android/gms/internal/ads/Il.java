/*
 * Il gets one object in its constructor, through an nc built from the source's inner zf, the
 * context and the name, and forwards calls to it. b passes the LoadRequest and a new Gl built on
 * this object to its A3. g passes a new Hl to L3 and then a ValueWrapper holding null to E, and a
 * does nothing. Any RemoteException from these calls is logged and not rethrown.
 */
package com.google.android.gms.internal.ads;

import adclient.LoadRequest;

import adlog.AdLogger;

import android.content.Context;
import android.os.RemoteException;

import wrapping.ValueWrapper;

public final class Il implements Cl {
   public final long a;
   public final Xt b;
   public final Hq c;

   public Il(long id, Context context, Xt target, zf source, String name) {
      this.a = id;
      this.b = target;
      zf inner = source.b;
      nc loader = new nc(inner, context, name);
      this.c = (Hq)((ND)loader.x).f();
   }

   @Override
   public final void a() {
   }

   @Override
   public final void b(LoadRequest request) {
      Hq service = this.c;

      try {
         Gl listener = new Gl(this);
         service.A3(request, listener);
      } catch (RemoteException e) {
         AdLogger.logError("#007 Could not call remote method.", e);
      }

   }

   @Override
   public final void g() {
      Hq service = this.c;

      try {
         Hl listener = new Hl(this);
         service.L3(listener);
         service.E(new ValueWrapper(null));
      } catch (RemoteException e) {
         AdLogger.logError("#007 Could not call remote method.", e);
      }

   }
}
