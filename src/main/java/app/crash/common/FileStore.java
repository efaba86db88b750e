/*
 * Keeps the crash store's base directory, fixed at construction; nothing is created on disk.
 */
package app.crash.common;

import java.io.File;

/**
 * The crash store's base directory.
 */
public final class FileStore {
	public final File baseDir;

	public FileStore(File baseDir) {
		this.baseDir = baseDir;
	}
}
