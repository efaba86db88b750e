// Stand-in for an ads SDK event listener, which can't be had here: only keeps its Il.
package com.google.android.gms.internal.ads;

public class Hl {

    public final Il a;

    public Hl(Il a) {
        this.a = a;
    }
}
