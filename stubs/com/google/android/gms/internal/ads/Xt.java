// Stand-in for an ads SDK ad target, which can't be had here: carries nothing.
package com.google.android.gms.internal.ads;

public class Xt {
}
