/*
 * Tests DeferredCall's two targets. Running it on the time recorder records its argument as
 * lastRunAt. Running it on a SessionTracker flushes the recorder at that time and clears the
 * tracker's pendingTask, unless the runtime has lost its recorder.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

public class DeferredCallTest {
    /**
     * JUnit builds a new instance for each test method, so the third test nulling the recorder
     * affects no other test.
     */
    private final TaskRuntime runtime = new TaskRuntime();

    @Test
    public void kindZeroRunsTheRecorder() {
        new DeferredCall(runtime.timeRecorder, 42L).run();
        assertEquals(42L, runtime.timeRecorder.lastRunAt);
        // Running the recorder directly records a run, not a flush.
        assertEquals(0L, runtime.timeRecorder.lastFlushAt);
    }

    @Test
    public void kindOneFlushesAndClearsPendingTask() {
        SessionTracker tracker = new SessionTracker(runtime);
        // The call is stored as the tracker's own pending task, so clearing it can be observed.
        tracker.pendingTask = new DeferredCall(tracker, 7L);
        tracker.pendingTask.run();
        assertEquals(7L, runtime.timeRecorder.lastFlushAt);
        assertNull(tracker.pendingTask);
    }

    /** Without a recorder, checkReady throws before the flush and pendingTask stays set. */
    @Test
    public void missingRecorderLeavesPendingTask() {
        SessionTracker tracker = new SessionTracker(runtime);
        DeferredCall call = new DeferredCall(tracker, 7L);
        tracker.pendingTask = call;
        // The recorder is removed after the tracker was built, so the failure comes from run
        // itself.
        runtime.timeRecorder = null;
        try {
            call.run();
            fail("expected IllegalStateException");
        } catch (IllegalStateException expected) {
        }
        // assertSame checks for the same object, not merely a non-null one: the failed run must
        // neither replace nor clear it.
        assertSame(call, tracker.pendingTask);
    }
}
