/*
 * Robolectric tests of the crash reporter's event store. The first checks that a session keeps
 * only its newest events, as files that hold each event's JSON. The second checks how
 * listEventFiles orders files from the primary, secondary and remaining directories. Each test
 * initialises the reporter on the test application and reads its store.
 */
package app.crash;

import static org.junit.Assert.assertEquals;

import app.crash.persist.EventStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NavigableSet;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {
    private EventStore store;

    @Before
    public void setUp() {
        // init must run before getInstance, and the store is taken from that singleton.
        CrashReporter.init(RuntimeEnvironment.getApplication());
        store = CrashReporter.getInstance().store;
    }

    /** 18 reports: the session keeps the newest 15, events 3..17, and each file holds its JSON. */
    @Test
    public void sessionKeepsNewestEventsInNameOrder() throws Exception {
        // Eighteen reports numbered 0 to 17. With a cap of 15, reports 0, 1 and 2 are dropped, so
        // the kept names run from 3 to 17.
        for (int i = 0; i < 18; i++) {
            CrashReporter.getInstance().report(new IllegalStateException("boom " + i));
        }
        NavigableSet ids = store.listSessionIds();
        // All reports land in a single session, the reporter's current one.
        assertEquals(Arrays.asList(CrashReporter.getInstance().sessionId), new ArrayList<>(ids));

        File dir = new File(store.root.sessionsDir, (String) ids.first());
        String[] names = dir.list();
        // dir.list gives no defined order, so the names are sorted before indexing.
        Arrays.sort(names);
        assertEquals(15, names.length);
        // The number is padded to ten digits, so string order equals numeric order.
        assertEquals("event0000000003", names[0]);
        assertEquals("event0000000017", names[14]);

        JSONObject last = new JSONObject(EventStore.readFile(new File(dir, names[14])));
        assertEquals("boom 17", last.getString("message"));
        assertEquals(IllegalStateException.class.getName(), last.getString("exceptionClass"));
    }

    /** Primary and secondary files sort together; remaining ones come after, sorted apart. */
    @Test
    public void listEventFilesPutsRemainingLast() throws Exception {
        // The names are chosen so that sorting puts a before b, against the order they were
        // written. Remaining's "0" would sort first if it were mixed in, so seeing it last shows
        // it is kept apart.
        write((File) store.root.primaryDir, "b");
        write((File) store.root.secondaryDir, "a");
        write((File) store.root.remainingDir, "0");
        List<String> names = new ArrayList<>();
        for (Object f : store.listEventFiles()) {
            names.add(((File) f).getName() + "=" + EventStore.readFile((File) f));
        }
        assertEquals(Arrays.asList("a=a", "b=b", "0=0"), names);
    }

    private static void write(File dir, String name) throws Exception {
        dir.mkdirs();
        // Each file holds its own name, so the assertion can match every name to its content.
        EventStore.writeFile(new File(dir, name), name);
    }
}
