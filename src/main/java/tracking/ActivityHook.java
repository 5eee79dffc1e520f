/*
 * Whenever onActivityCreated runs, it writes one row with the fixed key xh_page_create and the
 * current time in milliseconds into the behavior_event table, then asks BehaviorReporter to
 * schedule an upload. With no database available the call returns early, so there is neither an
 * insert nor a scheduled upload.
 */
package tracking;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.applog.AnalyticsReporter;
import app.applog.BehaviorReporter;
import app.applog.EventDatabase;

/** Records each screen opened after the SDK started as a behavior event, uploaded by BehaviorReporter. */
public final class ActivityHook {
    public static final String EVENT_KEY = "xh_page_create";

    public static void onActivityCreated() {
        SQLiteDatabase db = EventDatabase.getInstance(AnalyticsReporter.context).getDatabase();
        if (db == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("event_key", EVENT_KEY);
        values.put("event_timestamp", System.currentTimeMillis());
        db.insert("behavior_event", null, values);
        BehaviorReporter.scheduleReport();
    }
}
