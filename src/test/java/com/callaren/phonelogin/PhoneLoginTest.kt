package com.callaren.phonelogin

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.login.api.KeyParams
import app.login.api.PhoneLoginParams
import app.login.api.ProtocolParams
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.tools.pay.PayConfig
import com.tools.pay.PaySdk
import login.Logger2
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
import replacement.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {
    private lateinit var server: ReplacementServer
    private val events = mutableListOf<String>()

    @Before
    fun init() {
        server = ReplacementServer.start()
        val app = RuntimeEnvironment.getApplication()
        var ready = false
        PaySdk.init(app, PayConfig(baseUrl = server.url())) { _, _ -> ready = true }
        await { ready }
        PhoneLoginHelper.init(app, PhoneLoginParams("com.mivozo.camera", 1, "1.0", "official", PaySdk.getDeviceToken(), isLogined = false),
            false, KeyParams("key", false), ProtocolParams("https://docs.example/user.html", "https://docs.example/privacy.html"))
        PhoneLoginHelper.setLoginCallBack(object : Logger2() {
            override fun onLoginSuccess(type: String) { events += "success:$type" }
            override fun onLoginFailed(type: String, code: String, reason: String, msg: String) { events += "failed:$type:$code" }
        })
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

    /** D1: one-key login is unavailable, so the SMS pages open; the code the server sent logs the user in. */
    @Test
    fun oneKeyFallsBackToSmsLoginWhichLogsIn() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PhoneLoginHelper.startOneKeyLogin(host)
        await { events.isNotEmpty() }
        assertEquals(listOf("failed:one_key_login:600008"), events)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(PlNoteLoginActivity::class.java.name, intent.component!!.className)

        val sms = Robolectric.buildActivity(PlNoteLoginActivity::class.java, intent).setup().get()
        val nav = sms.supportFragmentManager.findFragmentById(R.id.pl_nav_host_fragment) as NavHostFragment
        val phonePage = nav.childFragmentManager.primaryNavigationFragment as PlPhoneInputFrag
        val phone = phonePage.bind!!
        phone.phoneInput.setText("13800000000")
        assertTrue(phone.submitButton.isEnabled)
        phone.agreeCheck.performClick()
        phone.submitButton.performClick()
        await { nav.childFragmentManager.primaryNavigationFragment is PlVerifyInputFrag }

        val code = server.pay.smsCodes.values.single()
        val verify = (nav.childFragmentManager.primaryNavigationFragment as PlVerifyInputFrag).bind!!
        verify.codeInput.setText(if (code == "000000") "000001" else "000000")
        verify.submitButton.performClick()
        await { events.size > 1 }
        assertEquals("failed:sms_login:401", events.last())
        verify.codeInput.setText(code)
        verify.submitButton.performClick()
        await { events.size > 2 }
        assertEquals("success:sms_login", events.last())
        assertTrue(sms.isFinishing)
        assertTrue(server.pay.users[PaySdk.getDeviceToken()]!!.has("phoneNum"))
    }
}
