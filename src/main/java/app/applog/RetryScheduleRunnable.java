/*
 * Runs when the retry delay posted by RetryableLoader.retryLoad ends, and then either sends at
 * once or defers the send.
 */
package app.applog;

public final class RetryScheduleRunnable implements Runnable {
    public final RetryableLoader owner;
    public final int retryCount;

    public RetryScheduleRunnable(RetryableLoader owner, int retryCount) {
        this.owner = owner;
        this.retryCount = retryCount;
    }

    @Override
    public final void run() {
        // If sendImmediately is false, the send waits in pendingTask. Each run overwrites that
        // field, so only the latest deferred retry survives until scheduleRetry's listener runs
        // it.
        if (RetryableLoader.sendImmediately) {
            owner.sendRetry(retryCount);
        } else {
            // Kept until the notifier reports back, see RetryableLoader.scheduleRetry
            owner.pendingTask = new RetryRunnable(owner, retryCount);
        }
    }
}
