// Stand-in for an ads SDK flag key, which can't be had here: just a name.
package com.google.android.gms.internal.ads;

public class S7 {

    public final String name;

    public S7(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
