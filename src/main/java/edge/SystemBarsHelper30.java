/*
 * Inherits the API 29 setUp and replaces adjust, so the cutout mode becomes "always" instead of
 * short edges.
 */
package edge;

import android.view.Window;
import android.view.WindowManager;

/**
 * From API 30 the content goes under a display cutout on every edge.
 */
public class SystemBarsHelper30 extends SystemBarsHelper29 {

    @Override
    public void adjust(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
