/*
 * Process-wide SQLite helper with three event tables that share an autoincrement _id and a JSON
 * extras column. report_event and behavior_event also hold a key and a timestamp; applog_event
 * holds only the JSON. ReportEventWriter inserts rows, queryEvents reads them back as EventRecord
 * objects with the JSON decoded to a map, and ReportUploadCallback removes sent rows by id through
 * deleteEvents. Every access goes through getDatabase, which opens the writable database lazily
 * and returns null on failure, so each caller checks for null and skips its work.
 */
package app.applog;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class EventDatabase extends SQLiteOpenHelper {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * helper to other threads.
     */
    public static volatile EventDatabase instance;
    public final AtomicInteger openCount = new AtomicInteger(0);
    public SQLiteDatabase database;

    /**
     * The version is 1 and onUpgrade is empty, so table changes in onCreate reach only fresh
     * installs unless the version and onUpgrade change together.
     */
    public EventDatabase(Context context) {
        super(context, "fun_report_sdk_v4.db", null, 1);
    }

    /**
     * The first caller's context builds the helper. Later calls return that same instance and do
     * not use their argument.
     */
    public static EventDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (EventDatabase.class) {
                if (instance == null) {
                    instance = new EventDatabase(context);
                }
            }
        }
        return instance;
    }

    @Nullable
    public final SQLiteDatabase getDatabase() {
        try {
            // The database is opened on the first call, or again whenever an earlier open failed
            // and left it null. Nothing here decrements the counter, so after that the cached
            // handle is reused.
            if (this.openCount.incrementAndGet() == 1 || this.database == null) {
                this.database = this.getWritableDatabase();
            }
        } catch (Exception exception) {
            // Null tells callers the store is unavailable. Because database is null, the next call
            // tries to open it again.
            this.database = null;
            exception.printStackTrace();
        }
        return this.database;
    }

    /**
     * limit goes to SQL LIMIT as text, e.g. "50" for at most fifty rows; null means no limit.
     */
    public final ArrayList queryEvents(String tableName, String limit) {
        ArrayList<EventRecord> events = new ArrayList<>();

        SQLiteDatabase db = this.getDatabase();
        if (db == null) {
            return events;
        }
        // try-with-resources closes the cursor. Any exception, such as malformed JSON in a row,
        // ends the loop and returns the rows read so far.
        try (Cursor cursor = db.query(tableName, null, null, null, null, null, null, limit)) {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    long rowId = cursor.getLong(cursor.getColumnIndex("_id"));
                    String eventKey = cursor.getString(cursor.getColumnIndex("event_key"));
                    long timestamp = cursor.getLong(cursor.getColumnIndex("event_timestamp"));
                    String extraJson = cursor.getString(cursor.getColumnIndex("event_extra_events"));

                    EventRecord info;
                    // A null or empty extras column becomes a null map, which matches rows
                    // inserted without extras.
                    if (TextUtils.isEmpty(extraJson)) {
                        info = new EventRecord(rowId, eventKey, timestamp, null);
                    } else {
                        info = new EventRecord(rowId, eventKey, timestamp, AppLogUtils.jsonToMap(new JSONObject(extraJson)));
                    }
                    events.add(info);
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        }
        return events;
    }

    /**
     * Deletes one row per id inside a single transaction. If any delete throws,
     * setTransactionSuccessful is skipped and none of them commit.
     */
    public final void deleteEvents(String tableName, List<Long> list) {
        SQLiteDatabase db = this.getDatabase();
        if (db == null) {
            return;
        }
        try {
            db.beginTransaction();
            for (Long id : list) {
                String where = "_id = ?";
                String idStr = String.valueOf(id);
                db.delete(tableName, where, new String[]{idStr});
            }
            db.setTransactionSuccessful();
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            try {
                // endTransaction commits only when setTransactionSuccessful was reached; otherwise
                // it rolls back.
                db.endTransaction();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // With AUTOINCREMENT, ids of deleted rows are not handed out again, so a list of ids read
        // for upload keeps pointing at the same rows.
        String reportEventTableSql = "CREATE TABLE " + "report_event" + " (_id INTEGER PRIMARY KEY AUTOINCREMENT ,event_key TEXT NOT NULL ,event_extra_events TEXT ,event_timestamp LONG)";
        db.execSQL(reportEventTableSql);

        String logEventTableSql = "CREATE TABLE " + "behavior_event" + " (_id INTEGER PRIMARY KEY AUTOINCREMENT ,event_key TEXT NOT NULL ,event_extra_events TEXT ,event_timestamp LONG)";
        db.execSQL(logEventTableSql);

        String eventTableSql = "CREATE TABLE " + "applog_event" + " (_id INTEGER PRIMARY KEY AUTOINCREMENT ,event_extra_events TEXT )";
        db.execSQL(eventTableSql);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
