/*
 * Serializable base that holds the resource name subclasses look up.
 */
package app.model;

import java.io.Serializable;

/**
 * Something with a sound in res/raw, looked up by name.
 */
public class MediaItem implements Serializable {
    public String resourceName;
}
