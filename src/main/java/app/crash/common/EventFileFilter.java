/*
 * Filters a directory listing to names that begin with "event", case-sensitively, without looking
 * at the directory.
 */
package app.crash.common;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts event files: names starting with "event". Every kind filters the same way.
 */
public final class EventFileFilter implements FilenameFilter {
	public final int kind;

	public EventFileFilter(int kind) {
		this.kind = kind;
	}

	@Override
	public final boolean accept(File dir, String name) {
		// Only the prefix is checked, so a bare "event" or "events" also passes.
		return name.startsWith("event");
	}
}
