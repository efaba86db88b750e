// Stand-in for an ads SDK service source, which can't be had here. nc uses the service of the zf it
// is given (Il passes source.b); if that zf or its service is null, a no-fill Hq is used.
package com.google.android.gms.internal.ads;

public class zf {

    public zf b;
    public Hq service;
}
