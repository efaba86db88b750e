/*
 * A process-wide static slot for an ad, null until something assigns it.
 */
package holders;

/**
 * The interstitial ad kept for the home screen, when one has loaded.
 */
public final class InterstitialHolder {
    public static Object ad;
}
