/*
 * Two constant ARGB colours, alpha first; the white light scrim is more opaque than the dark one.
 */
package edge;

import android.graphics.Color;

/**
 * Translucent bar colours behind the navigation bar.
 */
public final class DefaultScrims {
    public static final int light = Color.argb(0xe6, 0xff, 0xff, 0xff);
    public static final int dark = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
}
