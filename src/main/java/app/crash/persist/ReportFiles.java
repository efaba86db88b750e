/*
 * Builds the four directory paths under a base directory without touching the disk. sessionFile
 * resolves a file inside one session's folder and creates that folder. The static helpers turn a
 * listing into a mutable list and delete a file.
 */
package app.crash.persist;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Directory layout of the crash store under one base directory. Only session directories are
 * created, by sessionFile; the others are read as empty while they don't exist.
 */
public final class ReportFiles {
	public final File primaryDir;
	public final File secondaryDir;
	public final File remainingDir;
	public final File sessionsDir;

	public ReportFiles(File baseDir) {
		this.primaryDir = new File(baseDir, "primary");
		this.secondaryDir = new File(baseDir, "secondary");
		this.remainingDir = new File(baseDir, "remaining");
		this.sessionsDir = new File(baseDir, "sessions");
	}

	/** The file name in the session's directory, creating that directory. */
	public final File sessionFile(String sessionId, String name) {
		File dir = new File(sessionsDir, sessionId);
		// The mkdirs result is ignored; if it fails, the returned file points into a missing
		// folder and writing to it fails.
		dir.mkdirs();
		return new File(dir, name);
	}

	/** A modifiable list of the array's items; null (a failed listing) gives an empty list. */
	public static <T> List<T> toList(T[] arr) {
		if (arr == null) {
			// A fresh ArrayList, so callers can add and remove even on an empty result.
			return new ArrayList<>();
		}
		// Copied because Arrays.asList alone is fixed-size and removing from it would throw.
		return new ArrayList<>(Arrays.asList(arr));
	}

	/** The result of the delete is ignored. */
	public static void remove(File file) {
		file.delete();
	}
}
