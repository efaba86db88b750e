// Stand-in for the ads SDK's service loader, which can't be had here: x holds an ND that returns
// source.service, or a no-fill Hq when source or its service is null.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class nc {

    public Object x;

    public nc(zf source, Context context, String name) {
        this.x = source != null && source.service != null ? new ND(source.service) : new ND();
    }
}
