/*
 * Extends the API 28 helper, so it inherits its adjust, and turns off system contrast enforcement
 * for both bars.
 */
package edge;

import android.view.View;
import android.view.Window;

/**
 * From API 29 the platform would add its own contrast scrims; the chosen colours are kept instead.
 */
public class SystemBarsHelper29 extends SystemBarsHelper28 {

    @Override
    public void setUp(BarStyle statusBar, BarStyle navigationBar, Window window, View decorView, boolean statusDark, boolean navigationDark) {
        // The base call runs first, so the colours and icon appearance are already set when
        // enforcement is switched off.
        super.setUp(statusBar, navigationBar, window, decorView, statusDark, navigationDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
