/*
 * Runs on EventStore's background thread after enqueue posts it. It inserts one report_event row
 * holding the key, the timestamp and, when present, the extras map serialized as JSON. An
 * InsertResultCallback built from the same key and map receives 0 when the database can't be
 * opened or the insert throws.
 */
package app.applog;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import org.json.JSONObject;

import events.InsertResultCallback;

public final class ReportEventWriter implements Runnable {

    public final String eventKey;
    public final long timestamp;
    /**
     * May be null. The event_extra_events column then stays NULL, and queryEvents returns a null
     * map for that row.
     */
    public final Map extraEvents;

    public ReportEventWriter(String eventKey, long timestamp, Map extraEvents) {
        this.eventKey = eventKey;
        this.timestamp = timestamp;
        this.extraEvents = extraEvents;
    }

    @Override
    public final void run() {
        long eventTime = this.timestamp;

        String tableName = "report_event";
        EventDatabase eventDatabase = EventDatabase.getInstance(AnalyticsReporter.context);
        String key = this.eventKey;
        Map map = this.extraEvents;

        InsertResultCallback callback = new InsertResultCallback(key, map);

        SQLiteDatabase db = eventDatabase.getDatabase();
        if (db == null) {
            callback.onResult(0);
            return;
        }

        try {
            // endTransaction in the finally block commits only when setTransactionSuccessful was
            // reached, so an exception before it leaves no row.
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put("event_key", key);
            values.put("event_timestamp", eventTime);

            if (map != null) {
                // Converted by org.json; for example, a map holding n=2 is stored as {"n":2}.
                JSONObject json = new JSONObject(map);
                values.put("event_extra_events", json.toString());
            }
            // insert returns -1 instead of throwing on a constraint failure such as a null
            // event_key, so that case does not reach the catch.
            db.insert(tableName, null, values);
            db.setTransactionSuccessful();
        } catch (Exception exception) {
            exception.printStackTrace();
            callback.onResult(0);
        } finally {
            try {
                db.endTransaction();
            } catch (Exception ignored) {
            }
        }
    }
}
