/*
 * Owns the shared time recorder and a UTC system clock. The constructor builds TimeRecorder with
 * this runtime as its host, so the recorder exists as soon as the runtime does.
 */
package app.task;

import java.time.Clock;

/**
 * Holds the components and clock that tasks share. The time recorder is created with the runtime.
 */
public final class TaskRuntime {
	public TimeRecorder timeRecorder;
	public final Clock clock = Clock.systemUTC();

	public TaskRuntime() {
		this.timeRecorder = new TimeRecorder(this);
	}

	/** Throws IllegalStateException when the component is null. */
	public static void checkReady(Object component) {
		if (component == null) {
			throw new IllegalStateException("Component not created");
		}
	}
}
