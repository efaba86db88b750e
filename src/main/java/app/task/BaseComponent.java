/*
 * Stores the owning TaskRuntime as a plain Object, so subclasses and callers cast it.
 */
package app.task;

/**
 * A component of a TaskRuntime, which it keeps as its host.
 */
public abstract class BaseComponent {
	/** The TaskRuntime the component belongs to; callers cast it. */
	public final Object host;

	public BaseComponent(TaskRuntime host) {
		this.host = host;
	}
}
