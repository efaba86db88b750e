/*
 * Holder of one untyped value plus a process-wide static counter that starts at 0.
 */
package app.review;

/**
 * Holds one value for the rating prompt; count is how many eligible times the bird screen was
 * left in this process.
 */
public final class ReviewCounter {
    public static int count;
    public Object value;

    public ReviewCounter(int kind, boolean unused) {
    }
}
