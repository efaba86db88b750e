/*
 * Runnable that writes the current elapsedRealtime into its TickState each time it runs;
 * elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
 */
package app.task;

import android.os.SystemClock;

/**
 * Stamps the state's updatedAt with the current elapsedRealtime each time it runs.
 */
public final class TickTask implements Runnable {
	public final TickState state;
	public final TaskRuntime runtime;

	public TickTask(TickState state, TaskRuntime runtime) {
		this.state = state;
		this.runtime = runtime;
	}

	@Override
	public final void run() {
		this.state.updatedAt = SystemClock.elapsedRealtime();
	}
}
