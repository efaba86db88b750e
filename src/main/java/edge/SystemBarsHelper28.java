/*
 * Keeps the base setUp; adjust also lets content extend into cutouts on the short edges.
 */
package edge;

import android.view.Window;
import android.view.WindowManager;

/**
 * From API 28 the content also goes under a display cutout on the short edges.
 */
public class SystemBarsHelper28 extends SystemBarsHelper {

    @Override
    public void adjust(Window window) {
        // Modifies in place the attributes object the window returns.
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
