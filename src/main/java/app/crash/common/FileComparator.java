/*
 * Sorts files by name alone with String.compareTo, ignoring parent folders, so equally padded
 * numeric names sort numerically.
 */
package app.crash.common;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by name, ascending. Every kind compares the same way.
 */
public final class FileComparator implements Comparator<File> {
	public final int kind;

	public FileComparator(int kind) {
		this.kind = kind;
	}

	@Override
	public final int compare(File a, File b) {
		// Case-sensitive: uppercase letters sort before lowercase.
		return a.getName().compareTo(b.getName());
	}
}
