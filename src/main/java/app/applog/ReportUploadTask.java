/*
 * A runnable that uploads one batch from either the behavior_event table or the main events table,
 * each to its own server path. It reads rows from EventDatabase, turns each into a key/ts/params
 * object, and posts them as an events array. The row ids go to the callback. A busy flag for each
 * kind is set here just before sending, and while it is up a new run of that kind does nothing.
 */
package app.applog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Uploads the oldest batch of one events table; the callback deletes the sent rows or retries. */
public final class ReportUploadTask implements Runnable {
    public static final String REPORT_PATH = "/event";
    public static final String BEHAVIOR_PATH = "/behavior";

    public final String table;

    public ReportUploadTask(String table) {
        this.table = table;
    }

    /** One event as the report server takes it: key, ts and params. */
    public static JSONObject event(String key, long timestamp, Map params) throws JSONException {
        JSONObject event = new JSONObject().put("key", key).put("ts", timestamp);
        return params == null ? event : event.put("params", new JSONObject(params));
    }

    @Override
    public void run() {
        // Only the exact name behavior_event selects the behavior path and flag; every other table
        // uses the main ones.
        boolean behavior = "behavior_event".equals(table);
        // While an upload of this kind is in flight, this run does nothing, so the same rows are
        // not sent twice.
        if (behavior ? BehaviorReporter.reporting : EventStore.uploading) {
            return;
        }
        List<EventRecord> records = EventDatabase.getInstance(AnalyticsReporter.context).queryEvents(table, "50");
        // With nothing stored there is no request, and the flags are left as they are.
        if (records.isEmpty()) {
            return;
        }
        ArrayList<Long> ids = new ArrayList<>();
        JSONArray events = new JSONArray();
        try {
            for (EventRecord record : records) {
                // The ids are collected alongside the events, so the callback gets exactly the
                // rows in this batch.
                ids.add(record.rowId);
                events.put(event(record.key, record.timestamp, record.params));
            }
            JSONObject body = new JSONObject().put("events", events);
            // UrlBuilder builds the full URL from the configured host, or DEFAULT_HOST, plus the
            // path for this kind.
            String url = UrlBuilder.buildUrl(AnalyticsReporter.context,
                    AnalyticsReporter.getBaseUrl() + (behavior ? BEHAVIOR_PATH : REPORT_PATH));
            if (behavior) {
                // The flag goes up only after the body is built, so a JSON failure leaves it down
                // and a later run can try again.
                BehaviorReporter.reporting = true;
                new HttpRequest(url, body, new BehaviorReportCallback(ids)).send();
            } else {
                EventStore.uploading = true;
                new HttpRequest(url, body, new ReportUploadCallback(ids)).send();
            }
        } catch (Exception e) {
            // A failure before sending is only printed; the rows stay stored.
            e.printStackTrace();
        }
    }
}
