/*
 * Wraps a SessionLimits fixed at construction; current returns the same instance, so every
 * snapshot sees the same limits.
 */
package app.settings;

import app.limits.SessionLimits;

/**
 * Settings fixed at construction; the source is its own current snapshot.
 */
public final class SettingsSource {
	public final SessionLimits limits;

	public SettingsSource(SessionLimits limits) {
		this.limits = limits;
	}

	public final SettingsSource current() {
		return this;
	}
}
