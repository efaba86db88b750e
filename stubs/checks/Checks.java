// Stand-in for the ads SDK's precondition helper, which can't be had here.
package checks;

public class Checks {

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
