/*
 * Encodes a report as JSON text by putting its five fields into a map handed to JSONObject.
 */
package app.crash.serial;

import app.crash.model.ReportEvent;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns a ReportEvent into a JSON object text.
 */
public final class ReportSerializer {
	/**
	 * Shared instance; it holds no state.
	 */
	public static final ReportSerializer encoder = new ReportSerializer();

	/** A null message is written as JSON null. */
	public final String encode(ReportEvent event) {
		Map<String, Object> fields = new LinkedHashMap<>();
		// time is boxed to a Long and written as a JSON number.
		fields.put("time", event.time);
		fields.put("thread", event.thread);
		fields.put("exceptionClass", event.exceptionClass);
		fields.put("message", event.message);
		fields.put("stackTrace", event.stackTrace);
		return new JSONObject(fields).toString();
	}
}
