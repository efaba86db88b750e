/*
 * Supplies a ready-made darkCheck for BarStyle that reports night mode.
 */
package edge;

import android.content.res.Configuration;
import android.content.res.Resources;

import functions.UnaryFunction;

/**
 * Night mode from the resources' configuration.
 */
public final class BarStyleDefaults {
    /**
     * Masking keeps only the night bits of uiMode, so undefined or "no" both give false.
     */
    public static final UnaryFunction darkCheck = resources ->
            (((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
}
