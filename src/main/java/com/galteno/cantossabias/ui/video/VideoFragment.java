/*
 * Fragment that exposes a static root view, a per-instance muted flag and its host activity.
 * rootView is static, so every instance shares one value.
 */
package com.galteno.cantossabias.ui.video;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A video screen; only what PreparedListener reads of it.
 */
public class VideoFragment extends Fragment {
    public static View rootView;
    public final Settings settings = new Settings();

    public final Activity getHostActivity() {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        return requireActivity();
    }

    public static final class Settings {
        public boolean muted;
    }
}
