/*
 * Completes one upload of report_event rows and holds the ids of the rows that were sent. Both
 * outcomes clear EventStore.uploading. On success the sent rows are deleted and flush is called to
 * send the next batch; on an error EventStore.retryTask is posted on the report thread 30 seconds
 * later.
 */
package app.applog;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ReportUploadCallback implements HttpRequest.RequestCallback {

    public final List reports;

    public ReportUploadCallback(ArrayList reports) {
        this.reports = reports;
    }

    @Override
    public final void onError(int i) {
        EventStore.uploading = false;
        Handler h = EventStore.handler;
        h.postDelayed(EventStore.retryTask, 30000L);
    }

    @Override
    public final void onResponse(@NonNull JSONObject response) {
        EventStore.uploading = false;

        EventDatabase db = EventDatabase.getInstance(AnalyticsReporter.context);
        // Deleting before flush means the next batch starts after these rows instead of sending
        // them again.
        db.deleteEvents("report_event", this.reports);

        EventStore.flush();
    }
}
