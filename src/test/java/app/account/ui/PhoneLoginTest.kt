/*
 * Walks the SMS login end to end. The settings row starts the SMS activity, which is built from
 * that intent. The phone fragment is filled and submitted. The verify fragment then gets first a
 * wrong code and then the one the server issued. After that the pay SDK reports a login and the
 * settings nickname updates.
 */
package app.account.ui

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.mivozo.camera.AppJob
import com.mivozo.camera.R
import com.mivozo.camera.settings.SettingsActivity
import com.tools.pay.PaySdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The phone login from the settings page, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest : AppJob() {
    /** The login row falls back from one-key to the SMS pages; a wrong code is refused, the right one logs the pay SDK's user in. */
    @Test
    fun phoneLoginFromTheSettingsLogsThePaySdksUserIn() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.accountLayout).performClick()
        await { shadowOf(settings).peekNextStartedActivity() != null }
        // Built from the intent the settings page started, so the activity sees the same extras.
        val sms = Robolectric.buildActivity(PlNoteLoginActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val nav = sms.supportFragmentManager.findFragmentById(com.callaren.phonelogin.R.id.pl_nav_host_fragment) as NavHostFragment
        // The current page of the flow is the nav host's primary navigation fragment.
        val phone = (nav.childFragmentManager.primaryNavigationFragment as PlPhoneInputFrag).bind!!
        phone.phoneInput.setText("13800000000")
        phone.agreeCheck.performClick()
        phone.submitButton.performClick()
        // await loops until navigation has moved on to the verify page.
        await { nav.childFragmentManager.primaryNavigationFragment is PlVerifyInputFrag }

        // single() also checks that exactly one code was issued.
        val code = server.pay.smsCodes.values.single()
        val verify = (nav.childFragmentManager.primaryNavigationFragment as PlVerifyInputFrag).bind!!
        // Picks a code that surely differs from the real one: 000001 when the real code is 000000,
        // otherwise 000000.
        verify.codeInput.setText(if (code == "000000") "000001" else "000000")
        // Taken before the click, so the await waits for a new toast rather than counting an
        // earlier one.
        val toasts = ShadowToast.shownToastCount()
        verify.submitButton.performClick()
        await { ShadowToast.shownToastCount() > toasts }
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast())
        verify.codeInput.setText(code)
        verify.submitButton.performClick()
        await { PaySdk.isLogin() == true }
        assertTrue(sms.isFinishing)
        val nickname = settings.findViewById<TextView>(R.id.nickname)
        // The nickname updates asynchronously, so it is awaited before the assert.
        await { nickname.text == settings.getString(R.string.account_need_set_info) }
        assertEquals(settings.getString(R.string.account_need_set_info), nickname.text)
    }

}
