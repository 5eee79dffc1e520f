/*
 * HTTP callback for one behavior_event upload. It holds the row ids that were sent and updates
 * BehaviorReporter's shared state when the request ends.
 */
package app.applog;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class BehaviorReportCallback implements HttpRequest.RequestCallback {
    /**
     * Passed to deleteEvents on success, so it has to hold the row ids of the uploaded
     * behavior_event rows.
     */
    public final List behaviorEvents;

    public BehaviorReportCallback(ArrayList behaviorEvents2) {
        behaviorEvents = behaviorEvents2;
    }

    @Override
    public final void onError(int code) {
        // Clears the in-flight flag first so a later report can start, then queues
        // EventStore.flush on the report thread 30 seconds later.
        BehaviorReporter.reporting = false;
        BehaviorReporter.handler.postDelayed(BehaviorReporter.flushTask, 30000L);
    }

    @Override
    public final void onResponse(@NonNull JSONObject response) {
        BehaviorReporter.reporting = false;
        // Rows are removed only after the server answers. scheduleReport then queues the next
        // upload, which keeps draining the table batch by batch.
        EventDatabase.getInstance(AnalyticsReporter.context).deleteEvents("behavior_event", behaviorEvents);
        BehaviorReporter.scheduleReport();
    }
}
