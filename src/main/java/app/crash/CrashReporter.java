/*
 * Keeps one process-wide instance whose session id is fixed when the class loads. init builds the
 * EventStore under the files directory. report turns a throwable into a ReportEvent with its full
 * stack trace and hands it to that store under the session id.
 */
package app.crash;

import app.crash.common.FileStore;
import app.crash.model.ReportEvent;
import app.crash.persist.EventStore;
import app.crash.persist.ReportFiles;
import app.limits.SessionLimits;
import app.settings.SettingsSource;

import android.content.Context;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

/**
 * Process-wide crash store. Each report becomes one event file in this process's session folder
 * under files/crash/sessions. Until init is called, reports are only printed.
 */
public final class CrashReporter {
	/**
	 * Created eagerly, so sessionId is taken at class load, before init runs.
	 */
	private static final CrashReporter instance = new CrashReporter();

	/** One id per process start; zero-padded start time, so newer sessions sort later. */
	public final String sessionId = String.format(Locale.US, "%013d", System.currentTimeMillis());
	/** Null until init. */
	public volatile EventStore store;

	public static CrashReporter getInstance() {
		return instance;
	}

	/** Called from the Application's onCreate. A later call replaces the store. */
	public static void init(Context context) {
		File base = new File(context.getFilesDir(), "crash");
		// Caps a session at EventStore.maxEvents event files.
		SettingsSource settings = new SettingsSource(new SessionLimits(EventStore.maxEvents));
		// ReportFiles and FileStore share the same crash base directory.
		instance.store = new EventStore(new ReportFiles(base), settings, new FileStore(base));
	}

	public void report(Throwable t) {
		// Read once into a local, so a concurrent init cannot swap the store between the null
		// check and the call.
		EventStore store = this.store;
		if (store == null) {
			t.printStackTrace();
			return;
		}
		StringWriter trace = new StringWriter();
		// Prints the full trace, causes included, into memory rather than to the log.
		t.printStackTrace(new PrintWriter(trace));
		ReportEvent event = new ReportEvent(System.currentTimeMillis(), Thread.currentThread().getName(),
				t.getClass().getName(), t.getMessage(), trace.toString());
		// report does not rethrow, so the caller carries on after reporting.
		store.persistEvent(event, sessionId, false);
	}
}
