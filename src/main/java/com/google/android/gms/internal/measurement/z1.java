package com.google.android.gms.internal.measurement;

import android.view.View;
import android.view.ViewGroup;

/**
 * View lookups for the screens' bindings.
 */
public final class z1 {

    /**
     * Finds the view with this id among the root's descendants, not the root itself.
     */
    public static View c(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
