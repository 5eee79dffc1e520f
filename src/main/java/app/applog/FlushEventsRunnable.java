/*
 * Runnable that calls EventStore.flush. BehaviorReportCallback posts it with a 30-second delay
 * after an upload error.
 */
package app.applog;

public final class FlushEventsRunnable implements Runnable {
    @Override
    public final void run() {
        EventStore.flush();
    }
}
