/*
 * Stores crash report events as files in per-session directories, and lists stored files and
 * session names from the directories held by a ReportFiles root. persistEvent encodes an event and
 * writes it under a sequence-numbered name. It then trims that session's event files to the limit
 * in the current settings. The per-instance sequence counter is the only mutable state; readFile
 * and writeFile are static UTF-8 helpers.
 */
package app.crash.persist;

import app.crash.common.EventFileFilter;
import app.crash.common.FileComparator;
import app.crash.common.FileStore;

import app.settings.SettingsSource;

import app.crash.model.ReportEvent;

import app.crash.serial.ReportSerializer;

import app.limits.SessionLimits;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventStore {
	public static final Charset UTF8 = Charset.forName("UTF-8");
	public static final int maxEvents = 15;
	public static final ReportSerializer serializer = new ReportSerializer();
	public static final EventFileFilter fileNameFilter;
	public static final FileComparator nameComparator = new FileComparator(3);
	public final SettingsSource logStore;
	public final ReportFiles root;
	public final FileStore fileStore;
	public final AtomicInteger sequenceNumber = new AtomicInteger(0);

	/**
	 * Each file's delete result is ignored, so a file that cannot be deleted stays where it is
	 * without any error.
	 */
	public static void deleteFiles(List list) {
		for (File file : (List<File>) list) {
			file.delete();
		}
	}

	/**
	 * Primary and secondary directory files form one sorted run and remainingDir files form a
	 * second sorted run, so the returned list is not sorted as a whole.
	 */
	public final ArrayList listEventFiles() {
		ArrayList arrayList = new ArrayList();
		ReportFiles predicate = this.root;
		arrayList.addAll(ReportFiles.toList(((File) predicate.primaryDir).listFiles()));
		
		arrayList.addAll(ReportFiles.toList(((File) predicate.secondaryDir).listFiles()));
		Collections.sort(arrayList, nameComparator);
		// Adiciona todos os outros eventos no final da lista
		List list = ReportFiles.toList(((File) predicate.remainingDir).listFiles());
		Collections.sort(list, nameComparator);
		arrayList.addAll(list);
		return arrayList;
	}

	/**
	 * Reads the whole file into memory in 8 KB chunks and decodes as UTF-8 only at the end, so a
	 * multi-byte character split across two chunks still decodes correctly.
	 */
	public static String readFile(File file) throws IOException {
		byte[] buffer = new byte[8192];
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		try (FileInputStream fileInputStream = new FileInputStream(file)) {
			while (true) {
				int read = fileInputStream.read(buffer);
				if (read <= 0) {
					return new String(byteArrayOutputStream.toByteArray(), UTF8);
				}
				byteArrayOutputStream.write(buffer, 0, read);
			}
		}
	}

	// já que TreeSet guarda os elementos em ordem ascendente, basta usar o descendingSet
	public final NavigableSet listSessionIds() {
		// Entry names compare as strings, so the order is lexicographic: "10" sorts before "9",
		// and the descending set puts "9" first.
		return new TreeSet(ReportFiles.toList(((File) this.root.sessionsDir).list())).descendingSet();
	}

	// Grava o evento na sessão e apaga os arquivos de eventos acima do limite
	public final void persistEvent(ReportEvent event, String sessionId, boolean isFatal) {
		ReportFiles root = this.root; // 'root' is only read below.
		SessionLimits config = this.logStore.current().limits;

		String mainAsString = ReportSerializer.encoder.encode(event);
		// getAndIncrement returns the old value, so the first event gets 0 and concurrent calls
		// each get a distinct number.
		Object[] formatArgs = {Integer.valueOf(sequenceNumber.getAndIncrement())};

		String suffix;
		if (isFatal) {
			suffix = "_"; // Fatal files marked with special suffix
		} else {
			suffix = "";
		}
		// Example: sequence 42 on a fatal event gives "event0000000042_". Ten-digit zero padding
		// keeps string order equal to numeric order for every non-negative int.
		String eventFileName = "event" + String.format(Locale.US, "%010d", formatArgs) + suffix;
		try {
			writeFile(root.sessionFile(sessionId, eventFileName), mainAsString);
		} catch (IOException unused) {
			// A failed write is only logged, and the trimming below still runs.
			Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, unused);
		}


		// Remove excesso de evento do arquivo, se houver
		EventFileFilter localFileNameFilter = new EventFileFilter(3); 
		root.getClass();
		File eventsDir = new File((File) root.sessionsDir, sessionId);

		// listFiles returns null for a directory that does not exist, so the directory is created
		// before listing.
		eventsDir.mkdirs();
		List writtenFiles = ReportFiles.toList(eventsDir.listFiles(localFileNameFilter));

		Collections.sort(writtenFiles, new FileComparator(4));

		int size = writtenFiles.size();
		// Files are removed from the front of the comparator order until at most maxSessionEvents
		// remain, and the new file counts toward the total. With 66 files and a limit of 64, the
		// first two go and the loop breaks on the third.
		for (Object rootObj : writtenFiles) {
			if (size <= config.maxSessionEvents) {
				break;
			}

			File file = (File) rootObj;
			ReportFiles.remove(file);
			size -= 1;
		}
	}

	/**
	 * FileOutputStream truncates an existing file, so its content is replaced, not appended.
	 * Closing the writer flushes the encoded text.
	 */
	public static void writeFile(File file, String str) throws IOException {
		try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), UTF8)) {
			writer.write(str);
		}
	}

	static {
		fileNameFilter = new EventFileFilter(2);
	}

	public EventStore(ReportFiles root, SettingsSource logStore, FileStore fileStore) {
		this.root = root;
		this.logStore = logStore;
		this.fileStore = fileStore;
	}
}
