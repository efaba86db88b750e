/*
 * Mutable record that links a ticker, its tick task and two timestamps; the timestamps are 0 until
 * set.
 */
package app.task;

/**
 * Timing state of a MainTicker; times are SystemClock.elapsedRealtime milliseconds.
 */
public final class TickState {
	public MainTicker owner;
	public TickTask task;
	public long startedAt;
	public long updatedAt;
}
