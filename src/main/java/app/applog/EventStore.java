/*
 * Queues report events on a background HandlerThread named xh_report. enqueue posts a
 * ReportEventWriter to insert the row and, once AnalyticsReporter is initialized, schedules
 * flushTask one second later; any earlier scheduled run is removed first, so a burst of events
 * collapses into one upload. flush posts the upload at once. ReportUploadCallback shares the
 * uploading flag and retryTask with this class: it clears the flag, then either deletes the sent
 * rows and flushes again or posts retryTask 30 seconds later.
 */
package app.applog;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.Map;

public final class EventStore {

    public static final ReportUploadTask flushTask = new ReportUploadTask("report_event");
    public static Handler handler;
    public static boolean uploading = false;
    public static final FlushEventsRunnable retryTask = new FlushEventsRunnable();

    public static void enqueue(String str, long j, Map<String, Object> map) {
        // Both entry points create the thread lazily, so whichever of them runs first starts it.
        if (handler == null) {
            HandlerThread t = new HandlerThread("xh_report");
            t.start();
            handler = new android.os.Handler(t.getLooper());
        }
        ReportEventWriter writer = new ReportEventWriter(str, j, map);
        handler.post(writer);

        boolean isInit = AnalyticsReporter.initialized;
        if (isInit) {
            Handler h = handler;
            Runnable task = flushTask;
            h.removeCallbacks(task);
            h.postDelayed(task, 1000L);
        }
    }

    public static void flush() {
        if (handler == null) {
            HandlerThread t = new HandlerThread("xh_report");
            t.start();
            handler = new android.os.Handler(t.getLooper());
        }

        boolean isInit = AnalyticsReporter.initialized;
        if (isInit) {
            Handler handler2 = handler;
            Runnable task = flushTask;
            handler2.removeCallbacks(task);
            Handler h = handler;
            h.post(task);
        }
    }
}
