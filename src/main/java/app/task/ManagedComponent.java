/*
 * Adds an enabled query for subclasses and a check that fails when the host is null.
 */
package app.task;

/**
 * A component that says whether it is enabled and checks its host before use.
 */
public abstract class ManagedComponent extends BaseComponent {

	public ManagedComponent(TaskRuntime host) {
		super(host);
	}

	public abstract boolean isEnabled();

	/** Throws IllegalStateException when the component has no host. */
	public final void checkInitialized() {
		// Passes the host field itself, so the check throws exactly when the host is null.
		TaskRuntime.checkReady(this.host);
	}
}
