// Stand-in for the ads SDK's adapter creator, which can't be had here: there are no adapters.
package com.google.android.gms.internal.ads;

public class Xa {
}
