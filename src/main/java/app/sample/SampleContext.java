package app.sample;

/**
 * What a SampleParser is given besides the JSON it parses.
 */
public interface SampleContext {
}
