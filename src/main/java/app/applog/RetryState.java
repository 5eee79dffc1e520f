/*
 * Mutable retry counter; it starts at 0.
 */
package app.applog;

public final class RetryState {
    public int retryCount;
}
