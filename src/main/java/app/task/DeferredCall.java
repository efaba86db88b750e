/*
 * Runnable that makes one deferred call carrying a timestamp. Kind 0 passes the timestamp to a
 * TimeRecorder. Kind 1 flushes the host runtime's TimeRecorder after checkReady and then clears
 * the SessionTracker's pendingTask. The constructor overload used fixes the kind.
 */
package app.task;

import java.util.Objects;

public final class DeferredCall implements Runnable {
	public final BaseComponent target;
	public final long timestamp;
	public final int kind;

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				TimeRecorder cache = (TimeRecorder)this.target;
				cache.runAt(this.timestamp);
				return;
			default:
				SessionTracker scope = (SessionTracker) this.target;
				TimeRecorder pool = ((TaskRuntime) scope.host).timeRecorder;
				TaskRuntime.checkReady(pool);

				pool.flush(this.timestamp);
				// This runs only after flush returns, so if flush throws, pendingTask stays set.
				scope.pendingTask = null;
		}
	}

	public DeferredCall(TimeRecorder target, long timestamp) {
		this.kind = 0;
		this.timestamp = timestamp;
		this.target = Objects.requireNonNull(target);
	}

	public DeferredCall(SessionTracker target, long timestamp) {
		this.kind = 1;
		this.timestamp = timestamp;
		this.target = Objects.requireNonNull(target);
	}
}
