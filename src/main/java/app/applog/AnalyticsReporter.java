/*
 * Static state and entry points of the reporting SDK. context and config must be set before start,
 * which runs once: it flushes the event store, schedules behavior reports, retries cached events
 * and polls the remote config. reportEvent copies the params and enqueues them in EventStore with
 * the current time, and flushes only on request. The host, channel and id provider read the config
 * and fall back when the config or the field is missing.
 */
package app.applog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.util2.ReportLogger;

/**
 * The event-reporting SDK's core: its settings, the report server, and the calls that record an event.
 * Events are kept in EventDatabase and uploaded by EventStore once the SDK is started.
 */
public final class AnalyticsReporter {
    /** The report server when AppConfig.host names none. */
    public static final String DEFAULT_HOST = "https://report.example";

    public static Context context;
    public static AppConfig config;
    public static String oaid;
    /**
     * Volatile, so a start on one thread is seen by callers on other threads.
     */
    public static volatile boolean initialized = false;
    /** Registered with the application on start; tells the SDK when the app comes to the foreground. */
    public static ListenerHub notifier;

    public enum CurrencyMode { CNY, USD }

    /** The experiment that pay events belong to, from the host app; none by default. */
    public static String appLogExperimentId = null;

    /**
     * Always CNY, never null.
     */
    public static CurrencyMode getCurrencyMode() {
        return CurrencyMode.CNY;
    }

    public static String getHost() {
        String host = config != null ? config.host : null;
        // An empty host counts as none, so both null and "" give DEFAULT_HOST.
        return TextUtils.isEmpty(host) ? DEFAULT_HOST : host;
    }

    public static String getBaseUrl() {
        return getHost();
    }

    public static String getJChannel() {
        return config != null ? config.channel : null;
    }

    /** The app's own identifier provider, else the SDK's. */
    public static DeviceIdentifier getIdProvider() {
        // When the config has no identifier, every call builds a new DeviceInfoProvider.
        return config != null && config.deviceIdentifier != null ? config.deviceIdentifier : new DeviceInfoProvider();
    }

    /** The IBU config the server sent (its result switches anti-fraud on); null before the SDK has started or any was stored. */
    public static IbuConfig getRemoteConfig() {
        // Without a context the prefs cannot be read, so this returns null first.
        return context == null ? null : PrefsHelper.getIbuConfig();
    }

    /** Starts reporting: registers the lifecycle listener, uploads what was recorded before and polls the IBU config. */
    public static void start() {
        // A second call, or a call before context is set, does nothing.
        if (initialized || context == null) {
            return;
        }
        ReportLogger.enabled = config != null && config.enableLog;
        // The lifecycle callbacks are registered only while notifier is null, so a later start
        // reuses the same notifier.
        if (notifier == null) {
            notifier = new ListenerHub();
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(notifier);
        }
        // The flag is set before the steps below, so a start call made during them returns at
        // once.
        initialized = true;
        // Boolean.TRUE.equals treats null or false as "no deferred start". Clearing the field to
        // null means the deferred event goes out only once.
        if (Boolean.TRUE.equals(notifier.initDeferred)) {
            notifier.initDeferred = null;
            reportEvent("xh_start", null, false);
        }
        // The flush uploads anything recorded before start; the other report loops start after it.
        EventStore.flush();
        BehaviorReporter.scheduleReport();
        AppLogEventSender.retryCachedEvents();
        IbuConfigLoader.instance.scheduleRetry(0);
    }

    /** Records an event; [immediately] uploads at once instead of after the one-second batch delay. */
    public static void reportEvent(String key, Map<String, Object> params, boolean immediately) {
        // The params are copied into a new HashMap, so later changes by the caller do not reach
        // the queued event. The timestamp is the time the event is recorded.
        EventStore.enqueue(key, System.currentTimeMillis(), params != null ? new HashMap<>(params) : null);
        if (immediately) {
            EventStore.flush();
        }
    }

    /** An event of the AppLog experiment (pay events): the report server says whether AppLog gets it. */
    public static void report(String key, Map<String, Object> params, boolean immediately) {
        // Null params become an empty JSON object before sending.
        AppLogEventSender.send(key, new JSONObject(params != null ? params : new HashMap<>()), 1);
    }

    public static void onLaunchActivity(Activity activity) {
        Map<String, Object> params = new HashMap<>();
        // The activity is identified by its fully qualified class name.
        params.put("activity", activity.getClass().getName());
        reportEvent("xh_launch", params, false);
    }

    /** Marks that the server answered for this event, so it counts as happened. */
    public static void onEventReported(String key) {
        PrefsHelper.markEventHappened(key);
    }
}
