// Stand-in for the ads SDK's offload-attributes value (com.google.android.gms.internal.ads.wF),
// which can't be had here. It only keeps the three flags it is built from.
package com.google.android.gms.internal.ads;

import app.parsing.OffloadOptions;

public final class wF {
    public final boolean canOffload;
    public final boolean secondaryEnabled;
    public final boolean tertiaryEnabled;

    public wF(OffloadOptions options) {
        this.canOffload = options.canOffload;
        this.secondaryEnabled = options.secondaryEnabled;
        this.tertiaryEnabled = options.tertiaryEnabled;
    }
}
