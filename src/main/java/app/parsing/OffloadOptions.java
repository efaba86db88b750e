/*
 * Holds three mutable offload flags, copied from an OffloadState or given directly, which can be
 * checked and are validated before build creates its result.
 */
package app.parsing;

import com.google.android.gms.internal.ads.wF;

import app.offload.OffloadState;

public final class OffloadOptions {
    public boolean canOffload;
    public boolean secondaryEnabled;
    public boolean tertiaryEnabled;

    public OffloadOptions(OffloadState state) {
        this.canOffload = state.canOffload;
        this.secondaryEnabled = state.secondaryEnabled;
        this.tertiaryEnabled = state.tertiaryEnabled;
    }

    public OffloadOptions(boolean canOffload, boolean secondaryEnabled, boolean tertiaryEnabled) {
        this.canOffload = canOffload;
        this.secondaryEnabled = secondaryEnabled;
        this.tertiaryEnabled = tertiaryEnabled;
    }

    public boolean canOffload() {
        // True only when canOffload and at least one of the other two flags are set: (true, false,
        // true) gives true, while (false, true, true) gives false.
        return (this.tertiaryEnabled || this.secondaryEnabled) && this.canOffload;
    }

    public wF build() {
        // Secondary flags without the primary one are rejected, so build with (false, true, false)
        // throws.
        if (!this.canOffload && (this.secondaryEnabled || this.tertiaryEnabled)) {
            throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
        return new wF(this);
    }

    public OffloadOptions() {
    }
}
