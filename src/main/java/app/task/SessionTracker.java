/*
 * Holds a single DeferredCall slot, null when no flush is waiting.
 */
package app.task;

/**
 * Holds the flush call still waiting to run; DeferredCall clears it once the flush is done.
 */
public final class SessionTracker extends BaseComponent {
	public DeferredCall pendingTask;

	public SessionTracker(TaskRuntime host) {
		super(host);
	}
}
