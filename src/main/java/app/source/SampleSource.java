package app.source;

/**
 * Where a MediaSample came from.
 */
public interface SampleSource {
}
