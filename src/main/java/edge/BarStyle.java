/*
 * Holds a system bar's two scrim colours together with the check that chooses between them. scrim
 * returns the dark colour when passed true and the light one otherwise.
 */
package edge;

import functions.UnaryFunction;

/**
 * Colours of a system bar: the scrim over light content, the one over dark content, and the check
 * that tells which applies (from Resources to Boolean, true when dark).
 */
public final class BarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final UnaryFunction darkCheck;

    public BarStyle(int lightScrim, int darkScrim, UnaryFunction darkCheck) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.darkCheck = darkCheck;
    }

    /**
     * Callers first evaluate darkCheck and pass its result here, so scrim(true) gives darkScrim.
     */
    public final int scrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}
