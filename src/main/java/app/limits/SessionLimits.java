/*
 * Immutable cap that CrashReporter.init hands to SettingsSource.
 */
package app.limits;

/**
 * Per-session caps; EventStore.maxEvents (15) is the usual maxSessionEvents.
 */
public final class SessionLimits {
	/** Event files a session keeps; 0 keeps none. */
	public final int maxSessionEvents;

	public SessionLimits(int maxSessionEvents) {
		this.maxSessionEvents = maxSessionEvents;
	}
}
