/*
 * Static counters and thresholds shared across the process and never saved, so each start begins
 * from these defaults.
 */
package app.config;

/**
 * When ads and the rating prompt appear; online.json can change the thresholds.
 */
public final class AdConfig {
    /** Birds opened since start. */
    public static int playCount;
    /**
     * Kept until OnlineConfigLoader replaces it.
     */
    public static int interstitialThreshold = 3;
    public static boolean interstitialShown;
    public static boolean ratingEnabled = true;
    public static int ratingPromptCount = 3;
}
