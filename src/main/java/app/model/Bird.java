/*
 * Describes one bird of the catalog and finds its picture by looking up resourceName among the
 * app's drawables while the app runs.
 */
package app.model;

import android.content.Context;

/**
 * One sabiá: its common name, scientific name, and the drawable and raw sound of the same name.
 */
public class Bird extends MediaItem {
    public String name;
    public String title;

    public Bird(String resourceName, String name, String title) {
        this.resourceName = resourceName;
        this.name = name;
        this.title = title;
    }

    /**
     * Returns 0 when no drawable carries resourceName, which is what getIdentifier returns for an
     * unknown name.
     */
    public int getImageResource(Context context) {
        return context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
    }
}
