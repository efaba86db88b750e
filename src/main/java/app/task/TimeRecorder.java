/*
 * Two timestamp slots, each overwritten by its setter; runAt and flush store the given value
 * without comparing it with the previous one.
 */
package app.task;

/**
 * Keeps the timestamps of the last run and the last flush; 0 until the first of each.
 */
public final class TimeRecorder extends BaseComponent {
	public long lastRunAt;
	public long lastFlushAt;

	public TimeRecorder(TaskRuntime host) {
		super(host);
	}

	public final void runAt(long timestamp) {
		this.lastRunAt = timestamp;
	}

	public final void flush(long timestamp) {
		this.lastFlushAt = timestamp;
	}
}
