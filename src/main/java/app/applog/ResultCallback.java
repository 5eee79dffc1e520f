/*
 * One-method callback taking a boolean. RetryableLoader registers one so that a true value runs a
 * deferred retry.
 */
package app.applog;

public interface ResultCallback {
    void onResult(boolean b);
}
