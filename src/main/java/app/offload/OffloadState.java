/*
 * Plain holder of three offload flags, all false until assigned.
 */
package app.offload;

/**
 * The three offload flags that OffloadOptions copies.
 */
public final class OffloadState {
    public boolean canOffload;
    public boolean secondaryEnabled;
    public boolean tertiaryEnabled;
}
