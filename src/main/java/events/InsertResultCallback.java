/*
 * An EventCallback that, when an insert reports zero rows, builds a one-event JSON body and posts
 * it straight to the report endpoint.
 */
package events;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.applog.AnalyticsReporter;
import app.applog.EventCallback;
import app.applog.HttpRequest;
import app.applog.NoopUploadCallback;
import app.applog.ReportUploadTask;
import app.applog.UrlBuilder;

/** Told how many rows an event insert wrote; an event that could not be stored is sent at once instead. */
public final class InsertResultCallback implements EventCallback {
    public final String key;
    public final Map params;

    public InsertResultCallback(String key, Map params) {
        this.key = key;
        this.params = params;
    }

    @Override
    public void onResult(Object inserted) {
        // Only an Integer zero counts. Null, a positive count or a Long zero returns at once, as
        // does an uninitialised reporter.
        if (!Integer.valueOf(0).equals(inserted) || !AnalyticsReporter.initialized) {
            return;
        }
        try {
            // The event is stamped with the current time, when this callback runs.
            JSONObject event = ReportUploadTask.event(key, System.currentTimeMillis(), params);
            JSONObject body = new JSONObject().put("events", new JSONArray().put(event));
            String url = UrlBuilder.buildUrl(AnalyticsReporter.context, AnalyticsReporter.getBaseUrl() + ReportUploadTask.REPORT_PATH);
            new HttpRequest(url, body, new NoopUploadCallback()).send();
        } catch (Exception e) {
            // A JSON or URL failure is printed and dropped, and this method makes no second
            // attempt.
            e.printStackTrace();
        }
    }
}
