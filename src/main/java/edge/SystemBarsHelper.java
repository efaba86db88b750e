/*
 * Sets a window up to draw edge to edge. setUp stops the decor from fitting the system windows,
 * colours both bars from their BarStyle and sets the icon appearance to match. adjust does nothing
 * here; the API 28 and 30 subclasses override it for display cutouts.
 */
package edge;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Lays the window out behind transparent system bars; the layout keeps its content below them
 * with fitsSystemWindows. Subclasses adjust it for newer API levels.
 */
public class SystemBarsHelper {

    public void setUp(BarStyle statusBar, BarStyle navigationBar, Window window, View decorView, boolean statusDark, boolean navigationDark) {
        // Without this the window insets content below the bars, and the translucent scrims would
        // not overlap it.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBar.scrim(statusDark));
        window.setNavigationBarColor(navigationBar.scrim(navigationDark));
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
        // Negated because the flag asks for dark icons on light bars; statusDark true therefore
        // gives light icons.
        controller.setAppearanceLightStatusBars(!statusDark);
        controller.setAppearanceLightNavigationBars(!navigationDark);
    }

    public void adjust(Window window) {
    }
}
