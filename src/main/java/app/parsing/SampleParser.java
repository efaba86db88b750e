/*
 * Parses one MediaSample from a JSON object within a SampleContext.
 */
package app.parsing;

import org.json.JSONException;
import org.json.JSONObject;

import app.sample.SampleContext;

public interface SampleParser {
    MediaSample parse(SampleContext context, JSONObject json) throws JSONException;
}
