/*
 * Runs behavior_event uploads on a dedicated background thread. scheduleReport creates the thread
 * on first use and queues the shared ReportUploadTask. BehaviorReportCallback uses the reporting
 * flag, the handler and flushTask to react to each upload's outcome.
 */
package app.applog;

import android.os.Handler;
import android.os.HandlerThread;

public final class BehaviorReporter {
    public static Handler handler = null;

    public static final ReportUploadTask reportTask = new ReportUploadTask("behavior_event");
    public static boolean reporting = false;
    public static final FlushEventsRunnable flushTask = new FlushEventsRunnable();

    public static void scheduleReport() {
        // Lazy creation with no locking, so the first call has to come from one thread at a time
        // for only one HandlerThread to be started.
        if (BehaviorReporter.handler == null) {
            HandlerThread handlerThread = new HandlerThread("behavior_report");
            handlerThread.start();
            BehaviorReporter.handler = new Handler(handlerThread.getLooper());
        }
        // Before AnalyticsReporter is initialized, the call only prepares the thread and posts
        // nothing.
        if (AnalyticsReporter.initialized) {
            Handler localHandler = BehaviorReporter.handler;
            Runnable task = reportTask;
            // Removing any queued instance first means repeated calls collapse into a single
            // pending run.
            localHandler.removeCallbacks(task);
            handler.post(task);
        }

    }
}
