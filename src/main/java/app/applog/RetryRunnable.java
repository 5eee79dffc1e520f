/*
 * Calls sendRetry on its loader with the retry number fixed at construction. RetryScheduleRunnable
 * stores one in pendingTask when sending has to wait.
 */
package app.applog;

public final class RetryRunnable implements Runnable {
    public final RetryableLoader owner;
    public final int retryAttempt;

    public RetryRunnable(RetryableLoader owner, int retryAttempt) {
        this.owner = owner;
        this.retryAttempt = retryAttempt;
    }

    @Override
    public final void run() {
        owner.sendRetry(retryAttempt);
    }
}
