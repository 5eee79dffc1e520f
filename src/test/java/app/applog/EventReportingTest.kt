/*
 * Runs the analytics SDK against an in-process server, restarting it for each test. Each test
 * records events, then steps the main looper's clock and the EventStore handler thread. The
 * outcomes checked are that rows are uploaded and deleted, kept after a failed upload and resent
 * on retry, or relayed to AppLog. Singletons are cleared after each test so the next one starts
 * with a fresh database and prefs.
 */
package app.applog

import android.os.Looper
import com.bytedance.applog.AppLog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.ReplacementServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EventReportingTest {
    private lateinit var server: ReplacementServer

    @Before
    fun startSdk() {
        server = ReplacementServer.start()
        AnalyticsReporter.context = RuntimeEnvironment.getApplication()
        AnalyticsReporter.config = AppConfig().apply { host = server.url() }
        // Clearing initialized lets start run its setup again in every test.
        AnalyticsReporter.initialized = false
        AnalyticsReporter.start()
    }

    @After
    fun stop() {
        server.stop()
        // Dropping the cached instances makes the next getInstance call and prefs access create
        // them anew.
        EventDatabase.instance = null
        PrefsHelper.prefs = null
    }

    private fun rows() = EventDatabase.getInstance(AnalyticsReporter.context).queryEvents("report_event", null)

    /** Lets the SDK's threads and the fake clock move on until [done] holds. */
    private fun await(advance: Duration = Duration.ZERO, done: () -> Boolean) {
        // Advances the main looper's fake clock once by advance, running timers due by then; the
        // loop below only idles the handler thread.
        shadowOf(Looper.getMainLooper()).idleFor(advance)
        // Polls for up to 10 s of real time. On timeout it returns quietly, so the assertion that
        // follows is what fails.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Events are written and uploaded on EventStore's handler thread, which has to be
            // idled explicitly.
            shadowOf(EventStore.handler.looper).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun recordedEventIsStoredUploadedAndDeleted() {
        analytics.Analytics.trackEvent("pay_show", "page", "home")
        await { rows().isNotEmpty() }
        // Each stored row comes back as an EventRecord holding the event key.
        assertEquals("pay_show", rows().single().let { (it as EventRecord).key })

        // One second of clock time is enough for the scheduled upload, after which the row is
        // deleted.
        await(Duration.ofSeconds(1)) { rows().isEmpty() }
        val sent = server.received("/event").single().getJSONArray("events").getJSONObject(0)
        assertEquals("pay_show", sent.getString("key"))
        assertEquals("home", sent.getJSONObject("params").getString("page"))
        assertEquals(0, rows().size)
    }

    @Test
    fun failedUploadKeepsTheRowAndIsSentOnTheRetry() {
        // The first /event request fails; later ones succeed.
        server.failures["/event"] = 1
        AnalyticsReporter.reportEvent("pay_click", null, true)
        // Also waiting for uploading to clear ensures the failed attempt has finished before the
        // rows are counted.
        await { server.received("/event").size == 1 && !EventStore.uploading }
        assertEquals(1, rows().size)

        // The retry fires within 30 s of clock time and is the second /event request.
        await(Duration.ofSeconds(30)) { rows().isEmpty() }
        assertEquals(2, server.received("/event").size)
        assertEquals(0, rows().size)
    }

    @Test
    fun ibuPollStoresWhatTheServerReturns() {
        // With enableEncrypt set, the restart polls /ibu once and stores its result, 1.
        AnalyticsReporter.config.enableEncrypt = true
        AnalyticsReporter.initialized = false
        AnalyticsReporter.start()
        // the answer is stored, then xh_is_ibu is recorded for the next batch
        await { PrefsHelper.getIbuConfig() != null && rows().isNotEmpty() }
        assertEquals(1, server.received("/ibu").size)
        assertEquals(1, PrefsHelper.getIbuConfig()!!.result)
        await(Duration.ofSeconds(1)) { server.received("/event").isNotEmpty() }
        assertEquals("xh_is_ibu", server.received("/event").single().getJSONArray("events").getJSONObject(0).getString("key"))
    }

    /** F1: an AppLog-experiment event goes to AppLog once the server says so; one that could not be sent waits for the retry. */
    @Test
    fun anAppLogEventIsRelayedAndOneThatFailsWaitsForTheRetry() {
        // Makes the first /jevent call fail, so the event is cached in applog_event instead of
        // reaching AppLog.
        server.failures["/jevent"] = 1
        AnalyticsReporter.report("pay_show", mapOf("page" to "single"), false)
        val cached = { EventDatabase.getInstance(AnalyticsReporter.context).getDatabase()!!.rawQuery("select * from applog_event", null).use { it.count } }
        await { cached() == 1 }
        assertEquals(0, AppLog.events.size)

        // Called directly rather than waiting for a scheduled retry; the cached row is then sent
        // and removed.
        AppLogEventSender.retryCachedEvents()
        await { AppLog.events.isNotEmpty() && cached() == 0 }
        assertEquals("pay_show", AppLog.events.single().getString("event"))
        assertEquals("single", AppLog.events.single().getJSONObject("params").getString("page"))
        assertEquals(0, cached())
    }
}
