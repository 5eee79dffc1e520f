/*
 * Sends AppLog events to the report server's /jevent endpoint and acts on the server's verdict.
 * send posts a key/value body. If the request errors, EventReportCallback adds a type, and the
 * failure callback writes the whole JSON into the applog_event table. retryCachedEvents reads up
 * to five of those rows back and resends each one. A row is deleted only when its resend gets a
 * 200 reply that carries data. Both paths end in handleEventResult, which calls AppLog.onEventV3
 * when the gate allows and queues the event in EventStore.
 */
package app.applog;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.util2.ReportLogger;

import com.bytedance.applog.AppLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppLogEventSender {

    /**
     * res is the data object of a 200 reply: {"status":..,"data":{"key":..,"value":{..}}}. If any
     * of these fields is missing, a JSONException skips the whole method, so nothing is queued.
     */
    public static void handleEventResult(JSONObject res, Integer type) {
        try {
            int status = res.getInt("status");
            JSONObject eventObj = res.getJSONObject("data");
            String eventKey = eventObj.getString("key");
            JSONObject resultValue = eventObj.getJSONObject("value");
            HashMap properties;
            String jevent;
            // Only status 1 forwards the event to AppLog. Any other status still queues it
            // locally, tagged "fail".
            if (status == 1) {
                ReportLogger.print("AppLogReporter", "handleEvent success, status=1, call AppLog.onEventV3. eventKey=", eventKey, "resultValue=", resultValue, "eventType=", type);

                if (FeatureGate.isEnabled("AppLogReporter.parseResult#onEventV3")) {
                    // A null type falls back to 1, the same default EventReportCallback and
                    // retryCachedEvents use.
                    int eventType = (type != null) ? type : 1;
                    AppLog.onEventV3(eventKey, resultValue, eventType);
                }


                properties = AppLogUtils.jsonToMap(resultValue);
                jevent = "success";
            } else {
                ReportLogger.print("AppLogReporter", "handleEvent success, status=0, ignore");
                properties = AppLogUtils.jsonToMap(resultValue);
                jevent = "fail";
            }

            // A fresh map gets the jevent tag, so the value map is reported with one extra entry,
            // for example {"a":1} becomes {"a":1,"jevent":"success"}.
            properties = new HashMap<>(properties);
            properties.put("jevent", jevent);
            boolean initialized = AnalyticsReporter.initialized;
            // An empty or null key is neither queued nor reported to AnalyticsReporter.
            if (!TextUtils.isEmpty(eventKey)) {
                EventStore.enqueue(eventKey, System.currentTimeMillis(), properties);
                AnalyticsReporter.onEventReported(eventKey);
            }
        } catch (JSONException ignore) {
            ReportLogger.print("AppLogReporter", "handleEvent success, parse result fail, ignore");
        }
    }

    /**
     * Sends an AppLog event to the report server, which answers whether AppLog gets it (handleEventResult); one that
     * can't be sent waits in applog_event for the next retry.
     */
    public static void send(String key, JSONObject value, Integer type) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", key);
            json.put("value", value);
        } catch (JSONException e) {
        }
        // type is captured here so the server's verdict is handled with the caller's event type.
        EventCallback successCallback = res -> handleEventResult((JSONObject) res, type);
        EventCallback failureCallback = res -> {
            SQLiteDatabase database = EventDatabase.getInstance(AnalyticsReporter.context).getDatabase();
            if (database != null) {
                ContentValues values = new ContentValues();
                // res is the request JSON after EventReportCallback.onError added "type", so the
                // stored text holds key, value and type, the three fields retryCachedEvents reads
                // back.
                values.put("event_extra_events", res.toString());
                database.insert("applog_event", null, values);
            }
        };
        String url = UrlBuilder.buildUrl(AnalyticsReporter.context, AnalyticsReporter.getHost() + "/jevent");
        (new HttpRequest(url, json, new EventReportCallback(successCallback, json, type, failureCallback))).send();
    }

    /**
     * Resends events that an earlier send could not deliver. Each call handles at most five rows,
     * and every resend runs asynchronously.
     */
    public static void retryCachedEvents() {
        EventDatabase eventDatabase = EventDatabase.getInstance(AnalyticsReporter.context);
        List<AppLogEvent> events = new ArrayList<>();
        SQLiteDatabase database = eventDatabase.getDatabase();
        if (database != null) {
            // The limit "5" caps one pass at five rows. The try-with-resources closes the cursor,
            // and any query error leaves the list empty.
            try (Cursor cursor = database.query("applog_event", null, null, null, null, null, null, "5")) {
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        long rowId = cursor.getLong(cursor.getColumnIndex("_id"));
                        String extra = cursor.getString(cursor.getColumnIndex("event_extra_events"));
                        AppLogEvent cachedEvent = new AppLogEvent();
                        // A row whose text does not parse is skipped. It is not deleted, so it is
                        // read again on later passes.
                        try {
                            JSONObject stored = new JSONObject(extra);
                            cachedEvent.key = stored.getString("key");
                            cachedEvent.value = stored.getJSONObject("value");
                            // Rows written without a type read as type 1.
                            cachedEvent.type = stored.optInt("type", 1);
                            cachedEvent.rowId = rowId;
                            events.add(cachedEvent);
                        } catch (JSONException e) {
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
            }
        }
        if (events.isEmpty()) {
            ReportLogger.print("AppLogReporter", "retry handle AppLog events, no events");
        } else {
            Iterator iterator = events.iterator();

            while (iterator.hasNext()) {
                AppLogEvent event = (AppLogEvent) iterator.next();
                ReportLogger.print("AppLogReporter", "retry send AppLog event,", event);
                String name = event.key;
                JSONObject value = event.value;
                Integer type = event.type;

                // The row is deleted before the result is handled, so a reply that reaches here is
                // never resent, even if handleEventResult then fails to parse it.
                EventCallback successCallback = new EventCallback() {
                    @Override
                    public final void onResult(Object res) {
                        JSONObject result = (JSONObject) res;
                        EventDatabase.getInstance(AnalyticsReporter.context).deleteEvents("applog_event", Collections.singletonList(event.rowId));
                        handleEventResult(result, event.type);
                    }
                };
                // A failed resend only logs. The row stays in the table for the next
                // retryCachedEvents call.
                EventCallback failureCallback = new EventCallback() {
                    @Override
                    public final void onResult(Object res) {
                        ReportLogger.print("AppLogReporter", "retry fail,", (JSONObject) res);
                    }
                };
                JSONObject json = new JSONObject();

                try {
                    json.put("key", name);
                    json.put("value", value);
                } catch (JSONException e) {
                }

                String url = UrlBuilder.buildUrl(AnalyticsReporter.context, AnalyticsReporter.getHost() + "/jevent");
                (new HttpRequest(url, json, new EventReportCallback(successCallback, json, type, failureCallback))).send();
            }

        }
    }

    /**
     * In-memory form of one cached row. rowId stays -1 until the row is loaded from the database.
     */
    public static final class AppLogEvent {
        public String key;
        public JSONObject value;
        public int type;
        public long rowId = -1L;

        @Override
        public final String toString() {
            return "AppLogEvent{rowId=" + this.rowId + ", key='" + this.key + '\'' + ", value=" + this.value + ", type=" + this.type + '}';
        }
    }
}
