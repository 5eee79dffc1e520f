/*
 * Holds one int fixed at construction.
 */
package app.applog;

public final class RetryCountHolder {
    public final int value;

    public RetryCountHolder(int value) {
        this.value = value;
    }
}
