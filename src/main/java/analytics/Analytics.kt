/*
 * A single entry point that turns app events into calls to AnalyticsReporter.reportEvent. init
 * sets the context, config and debug flag. Before init, debug is false, but events still reach the
 * reporter. Every named forwarder ends in logEventMap, which drops null values, adds the type only
 * when it is not 1, and enqueues the event without forcing a flush.
 */
package analytics

import android.content.Context
import android.util.Log
import app.applog.AnalyticsReporter

/**
 * The app's analytics facade: every screen reports through it, and it records the events in the event-reporting
 * SDK (AnalyticsReporter), which uploads them. An event is a key with at most one named value.
 */
object Analytics {
    /** Extra receivers of the app's lifecycle; none are built into this app. */
    interface Plugin {
        fun init(context: Context)

        fun onStart(context: Context)
    }

    /**
     * plugins() returns this same list typed as List, so callers see any later change to it.
     */
    private val plugins = mutableListOf<Plugin?>()

    var appContext: Context? = null
    var config: AnalyticsConfig? = null
    var debug = false

    fun plugins(): List<Plugin?> = plugins

    fun init(context: Context, config: AnalyticsConfig) {
        appContext = context.applicationContext
        this.config = config
        debug = config.debug
        // The user-info hook runs synchronously inside init, after the config is stored.
        config.onUserInfoReady?.invoke()
    }

    /** Records [key], with [name] = [value] when given; [type] is the AppLog event type (1 by default). */
    fun logEvent(key: String, name: String? = null, value: String? = null) = logEventMap(key, name?.let { mapOf(it to value) }, 1)

    fun logEventMap(key: String, params: Map<String, Any?>?, type: Int) {
        // The debug log shows the params as given, before null values are dropped.
        if (debug) Log.d("Analytics", "$key $params")
        val values = HashMap<String, Any>()
        // Null values are left out. Example: name "n" with a null value reports the key with an
        // empty map.
        params?.forEach { (name, value) -> if (value != null) values[name] = value }
        // Type 1 is the default and is not sent. Any other type goes in as a "type" entry and
        // overwrites a param of the same name.
        if (type != 1) values["type"] = type
        // false means the event is only enqueued; no flush is forced.
        AnalyticsReporter.reportEvent(key, values, false)
    }

    fun logShow(key: String, params: Map<String, Any?>?, type: Int) = logEventMap(key, params, type)

    /**
     * These aliases differ only in name: each reports one key with one named value through
     * logEvent, so the type is always 1.
     */
    fun track(key: String, name: String, value: String) = logEvent(key, name, value)

    fun trackEvent(key: String, name: String, value: String) = logEvent(key, name, value)

    fun onEvent(key: String, name: String, value: String) = logEvent(key, name, value)

    fun logNamedScreen(key: String, name: String, value: String) = logEvent(key, name, value)

    fun say(key: String, name: String, value: String) = logEvent(key, name, value)

    fun c(key: String, name: String, value: String) = logEvent(key, name, value)

    /**
     * Key-only events carry no params, and their type is 1.
     */
    fun d(key: String) = logEvent(key)

    fun trackPage(key: String) = logEvent(key)

    fun report(key: String) = logEvent(key)
}
