// Stand-in for the ads SDK's flag list, which can't be had here: no flags are loaded, all read false.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class X7 {

    public static final S7 hb = new S7("init_on_background_thread");

    public static void a(Context context) {
    }
}
