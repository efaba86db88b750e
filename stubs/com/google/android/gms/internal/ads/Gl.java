// Stand-in for an ads SDK load listener, which can't be had here: only keeps its Il.
package com.google.android.gms.internal.ads;

public class Gl {

    public final Il a;

    public Gl(Il a) {
        this.a = a;
    }
}
