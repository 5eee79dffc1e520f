package app.account.ui

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.account.ui.R as AccountR
import app.config.AppConfig
import app.prefs2.PrefsStore
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.mivozo.camera.AppInitializer
import com.mivozo.camera.R
import com.mivozo.camera.settings.SettingsActivity
import com.tools.pay.PaySdk
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import pay.PayHelper
import pay.refreshUser
import replacement.ReplacementServer

/** D4 from the settings page, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val server = ReplacementServer.start()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        val network = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val prefs = PrefsStore.factory.getInstance(app)
        prefs.putBoolean(prefs.launchDialogKey, true)
        AppConfig.serverUrl = server.url()
        AppInitializer.instance.initSdks()
        await { PaySdk.userFlow.value != null }
    }

    @After
    fun stop() = server.stop()

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun tapRow(root: View, text: String) {
        var view: View? = views(root).first { (it as? TextView)?.text?.toString() == text }
        while (!view!!.isClickable) view = view.parent as View
        view.performClick()
    }

    /** D4: cancelling the account from the settings cancels it on the server. */
    @Test
    fun cancellingTheAccountCancelsItOnTheServer() {
        server.pay.users[PaySdk.getDeviceToken()]!!.put("paymentThirdPlatformUserId", "phone_13800000000")
        var refreshed = false
        MainScope().launch { PayHelper.refreshUser(); refreshed = true }
        await { refreshed }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        tapRow(settings.window.decorView, settings.getString(R.string.l_o))
        ShadowDialog.getLatestDialog().findViewById<View>(com.common.pay.R.id.confirm_ok_btn).performClick()
        await { ShadowToast.shownToastCount() > 0 }
        assertEquals(settings.getString(AccountR.string.account_clear_success), ShadowToast.getTextOfLatestToast())
        assertEquals(1, server.received("/api/v1/user/cancel").size)
        // the cancelled user is gone; the device starts over as a new, logged-out user
        assertTrue(server.pay.users.values.none { it.has("paymentThirdPlatformUserId") })
    }
}
