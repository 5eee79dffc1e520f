/*
 * Base class for the app's Robolectric tests. Each test instance starts a ReplacementServer.
 * Before each test, the base class gives the active network internet capability, points AppConfig
 * at the server and installs WeChat. It then initializes the SDKs and blocks until the pay SDK has
 * a user. Helpers let tests poll asynchronous work, find views by text, tap rows, record teams on
 * the server and sign in through the team intro. After each test the server is stopped.
 */
package com.mivozo.camera

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.AppConfig
import app.prefs2.PrefsStore
import com.mivozo.camera.team.TeamIntroActivity
import com.tools.pay.PaySdk
import com.tools.pay.platform.RealWXEntryActivity
import device.WeChat
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import replacement.ReplacementServer

/** What the jobs' tests share: the app started against the replacement server, with WeChat on the device. */
abstract class AppJob {
    /**
     * Started in the constructor; JUnit makes a fresh instance per test method, so each test gets
     * its own server, stopped in stop().
     */
    val server: ReplacementServer = ReplacementServer.start()
    val app = RuntimeEnvironment.getApplication()

    @Before
    fun startApp() {
        val network = app.getSystemService(ConnectivityManager::class.java)
        // Gives the active network the internet capability, so connectivity checks against it
        // report a usable connection.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val prefs = PrefsStore.factory.getInstance(app)
        prefs.putBoolean(prefs.launchDialogKey, true)
        AppConfig.serverUrl = server.url()
        AppConfig.wxAppId = "wx_test_app"
        WeChat.install(app)
        AppInitializer.instance.initSdks()
        // Every test starts only once PaySdk.userFlow holds a value; after ten seconds the setup
        // continues regardless.
        await { PaySdk.userFlow.value != null }
    }

    @After
    fun stop() = server.stop()

    /**
     * Polls done() for up to ten seconds, idling the main looper and sleeping 20 ms between tries
     * so background threads can progress too. It returns silently on timeout, so callers assert
     * afterwards.
     */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first, pre-order list of the view and all its descendants.
     */
    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * The first TextView in tree order whose text equals text; throws NoSuchElementException if
     * there is none.
     */
    fun text(root: View, text: String): View = views(root).first { (it as? TextView)?.text?.toString() == text }

    /** Taps the clickable row that holds [text]. */
    fun tapRow(root: View, text: String) {
        var view: View? = text(root, text)
        // Climbs from the text's view through its parents to the first clickable one, which may be
        // the view itself.
        while (!view!!.isClickable) view = view.parent as View
        view.performClick()
    }

    /** A team bought by [openid]'s WeChat user, with [members] (WeChat accounts) in it. */
    fun team(openid: String, vararg members: String): JSONObject {
        // The owner's id comes from server.team.user(openid); the paid record gets 30 days, and
        // its extraInfo is a JSON string with maxMembers 3.
        val team = server.team.paid(server.team.user(openid).getLong("id"), JSONObject().put("days", 30).put("extraInfo", "{\"maxMembers\":3}"))
        for (member in members) {
            // Each member's user gets the team's id, and the member's id is appended to the team's
            // members array.
            val user = server.team.user(member).put("teamId", team.getLong("id"))
            team.getJSONArray("members").put(user.getLong("id"))
        }
        return team
    }

    /** Signs in from the team intro with this device's WeChat account; the screen the intro leads to. */
    fun signIn(): Intent {
        // Clicking the intro's title starts a WeChat request. WeChat.answer turns that intent into
        // the reply, which RealWXEntryActivity receives. Once the intro finishes, the activity it
        // started next is returned.
        val intro = Robolectric.buildActivity(TeamIntroActivity::class.java).setup().get()
        intro.findViewById<View>(R.id.title).performClick()
        await { shadowOf(intro).peekNextStartedActivity() != null }
        val answer = WeChat.answer(app, shadowOf(intro).nextStartedActivity)!!
        Robolectric.buildActivity(RealWXEntryActivity::class.java, answer).setup()
        await { intro.isFinishing }
        return shadowOf(intro).nextStartedActivity
    }

    /**
     * setup() runs the activity through create, start, resume and visible before it is returned.
     */
    fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()
}
