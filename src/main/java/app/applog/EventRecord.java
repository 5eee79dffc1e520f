/*
 * Value object for one stored event: database row id, key, timestamp and parameters. The map
 * passed in is kept as the same instance, so later changes to it show through params.
 */
package app.applog;

import java.util.HashMap;
import java.util.Map;

public final class EventRecord {
    public final long rowId;
    public final String key;
    public final long timestamp;
    public final Map<String, Object> params;

    public EventRecord(long rowId, String key, long timestamp, HashMap hashMapParams) {
        this.rowId = rowId;
        this.key = key;
        this.timestamp = timestamp;
        this.params = hashMapParams;
    }
}
