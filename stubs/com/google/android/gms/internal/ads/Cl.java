// Stand-in for an ads SDK ad-loader interface, which can't be had here.
package com.google.android.gms.internal.ads;

import adclient.LoadRequest;

public interface Cl {
    void a();

    void b(LoadRequest r);

    void g();
}
