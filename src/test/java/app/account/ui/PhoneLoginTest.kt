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

/** D1 from the settings page, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {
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

    /** D1: the login row falls back from one-key to the SMS pages; a wrong code is refused, the right one logs the pay SDK's user in. */
    @Test
    fun phoneLoginFromTheSettingsLogsThePaySdksUserIn() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.accountLayout).performClick()
        await { shadowOf(settings).peekNextStartedActivity() != null }
        val sms = Robolectric.buildActivity(PlNoteLoginActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val nav = sms.supportFragmentManager.findFragmentById(com.callaren.phonelogin.R.id.pl_nav_host_fragment) as NavHostFragment
        val phone = (nav.childFragmentManager.primaryNavigationFragment as PlPhoneInputFrag).bind!!
        phone.phoneInput.setText("13800000000")
        phone.agreeCheck.performClick()
        phone.submitButton.performClick()
        await { nav.childFragmentManager.primaryNavigationFragment is PlVerifyInputFrag }

        val code = server.pay.smsCodes.values.single()
        val verify = (nav.childFragmentManager.primaryNavigationFragment as PlVerifyInputFrag).bind!!
        verify.codeInput.setText(if (code == "000000") "000001" else "000000")
        val toasts = ShadowToast.shownToastCount()
        verify.submitButton.performClick()
        await { ShadowToast.shownToastCount() > toasts }
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast())
        verify.codeInput.setText(code)
        verify.submitButton.performClick()
        await { PaySdk.isLogin() == true }
        assertTrue(sms.isFinishing)
        val nickname = settings.findViewById<TextView>(R.id.nickname)
        await { nickname.text == settings.getString(R.string.account_need_set_info) }
        assertEquals(settings.getString(R.string.account_need_set_info), nickname.text)
    }

}
