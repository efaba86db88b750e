/*
 * Immutable record of one reported throwable, built by CrashReporter and written out by
 * ReportSerializer.
 */
package app.crash.model;

/**
 * One reported throwable, as it was when reported.
 */
public final class ReportEvent {
	/** Wall-clock milliseconds. */
	public final long time;
	/**
	 * Name of the thread that called report, which need not be the one that threw.
	 */
	public final String thread;
	public final String exceptionClass;
	/** May be null. */
	public final String message;
	/**
	 * The full printed trace, causes included.
	 */
	public final String stackTrace;

	public ReportEvent(long time, String thread, String exceptionClass, String message, String stackTrace) {
		this.time = time;
		this.thread = thread;
		this.exceptionClass = exceptionClass;
		this.message = message;
		this.stackTrace = stackTrace;
	}
}
