/*
 * Immutable record of one parsed sample, holding timeUs, its SampleSource, offload options, ratio,
 * scale and flags, all set once in the constructor; SampleParser.parse returns it.
 */
package app.parsing;

import app.source.SampleSource;

public final class MediaSample {
    public final long timeUs;
    public final SampleSource source;
    public final OffloadOptions options;
    public final double ratio;
    public final double scale;
    public final int flags;

    public MediaSample(long timeUs, SampleSource source, OffloadOptions options, double ratio, double scale, int flags) {
        this.timeUs = timeUs;
        this.source = source;
        this.options = options;
        this.ratio = ratio;
        this.scale = scale;
        this.flags = flags;
    }
}
