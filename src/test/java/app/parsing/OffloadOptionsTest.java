/*
 * Checks the flag rules of OffloadOptions: the secondary flag needs the primary one, and
 * offloading needs the primary flag plus at least one of the other two.
 */
package app.parsing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import org.junit.Test;

public class OffloadOptionsTest {
    /**
     * The five allowed combinations of the three constructor flags; every one must build.
     */
    private static final boolean[][] VALID = {
            {false, false, false}, {true, false, false}, {true, true, false}, {true, false, true}, {true, true, true}};

    @Test
    public void validFlagSetsBuild() {
        for (boolean[] f : VALID) {
            // build must return a non-null result for each allowed set.
            assertNotNull(new OffloadOptions(f[0], f[1], f[2]).build());
        }
    }

    @Test
    public void secondaryWithoutPrimaryIsRejected() {
        try {
            new OffloadOptions(false, true, false).build();
            fail("expected IllegalStateException");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void canOffloadNeedsPrimaryAndOneSecondary() {
        // Index-aligned with VALID: only the last three entries have primary set together with
        // another flag.
        boolean[] expected = {false, false, true, true, true};
        for (int i = 0; i < VALID.length; i++) {
            boolean[] f = VALID[i];
            assertEquals(expected[i], new OffloadOptions(f[0], f[1], f[2]).canOffload());
        }
        // The rejected combination still answers canOffload with false rather than throwing.
        assertEquals(false, new OffloadOptions(false, true, true).canOffload());
    }
}
