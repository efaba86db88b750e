/*
 * Implementers receive three callbacks that take no arguments and return nothing.
 */
package lifecycle;

/**
 * Follows HomeFragment's pause, resume and destroy.
 */
public interface LifecycleListener {
    void onResume();

    void onPause();

    void destroy();
}
