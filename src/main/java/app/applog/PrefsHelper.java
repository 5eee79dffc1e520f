/*
 * Static accessors over a single SharedPreferences file, report_ad_counter. Per-event flags,
 * counts and times are stored under a fixed prefix plus the event key. The ibu and init configs
 * are stored as JSON strings and parsed again on every read. Every method goes through getPrefs,
 * which caches the preferences on first use and so needs AnalyticsReporter.context to be set
 * before then.
 */
package app.applog;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrefsHelper {
    public static SharedPreferences prefs;

    /**
     * The key is the prefix plus the event key: for event open it reads key_event_count_open. A
     * missing entry reads as 0.
     */
    public static int getEventCount(String eventKey) {
        SharedPreferences p = PrefsHelper.getPrefs();
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append("key_event_count_");
        keyBuilder.append(eventKey);
        String fullKey = keyBuilder.toString();
        return p.getInt(fullKey, 0);
    }

    /**
     * Returns null when nothing is stored or the JSON fails to parse; IbuConfigLoader.isEnabled
     * treats that as a config that still has to be fetched.
     */
    public static IbuConfig getIbuConfig() {
        SharedPreferences p = PrefsHelper.getPrefs();
        String configStr = p.getString("key_ibu_config", null);
        if (TextUtils.isEmpty(configStr)) {
            return null;
        }

        try {
            JSONObject json = new JSONObject(configStr);
            IbuConfig config = new IbuConfig();
            config.result = json.optInt("result", 0);
            json.optInt("iss", 0);
            return config;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Written with apply, so readers see the value at once while the write to disk happens
     * asynchronously.
     */
    public static void setEventTime(String eventKey, long timeMillis) {
        SharedPreferences p = PrefsHelper.getPrefs();
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append("key_event_time_");
        keyBuilder.append(eventKey);
        String fullKey = keyBuilder.toString();
        p.edit().putLong(fullKey, timeMillis).apply();
    }

    /**
     * Null when absent or unparsable. UrlBuilder then leaves out the cid and ad_* parameters.
     */
    public static AdChannelInfo getInitConfig() {
        SharedPreferences p = PrefsHelper.getPrefs();
        String configStr = p.getString("key_init_config", null);
        if (TextUtils.isEmpty(configStr)) {
            return null;
        }

        try {
            JSONObject json = new JSONObject(configStr);
            return AdChannelInfo.fromJson(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * False until markEventHappened stores true under the same key.
     */
    public static boolean hasEventHappened(String eventKey) {
        SharedPreferences p = PrefsHelper.getPrefs();
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append("key_event_happened_");
        keyBuilder.append(eventKey);
        String fullKey = keyBuilder.toString();
        return p.getBoolean(fullKey, false);
    }

    /**
     * Lazily cached. AnalyticsReporter.context must be set before the first call.
     */
    public static SharedPreferences getPrefs() {
        // Not synchronized, so concurrent first calls may each look the file up.
        // Context.getSharedPreferences returns the same object for the same name.
        Context context = AnalyticsReporter.context;
        SharedPreferences p = prefs;
        if (p == null) {
            p = context.getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
            prefs = p;
        }
        return p;
    }

    public static void markEventHappened(String eventKey) {
        SharedPreferences p = PrefsHelper.getPrefs();
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append("key_event_happened_");
        keyBuilder.append(eventKey);
        String fullKey = keyBuilder.toString();
        p.edit().putBoolean(fullKey, true).apply();
    }
}
