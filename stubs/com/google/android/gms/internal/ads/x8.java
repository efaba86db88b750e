// Stand-in for an ads SDK boolean flag, which can't be had here: false unless a test sets value.
package com.google.android.gms.internal.ads;

public class x8 {

    public static final x8 a = new x8();
    public static final x8 b = new x8();

    public volatile boolean value;

    public Object p() {
        return value;
    }
}
