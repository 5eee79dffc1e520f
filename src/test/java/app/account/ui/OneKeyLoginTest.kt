/*
 * Starts a login from the settings page and discards the first activity it starts. It then feeds a
 * carrier token straight into AuthCallbackListener. The checks are that the token is kept as the
 * session id and that the SMS login page is what opens next.
 */
package app.account.ui

import android.view.View
import app.login.auth.PreLoginState
import app.phonelogin.ui.AuthCallbackListener
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.mivozo.camera.AppJob
import com.mivozo.camera.R
import com.mivozo.camera.settings.SettingsActivity
import com.mobile.auth.gatewayauth.model.TokenRet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OneKeyLoginTest : AppJob() {
    /** A carrier token reaches the login request; the server refuses it, so the SMS login opens in its place. */
    @Test
    fun aRefusedCarrierTokenOpensTheSmsLogin() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.accountLayout).performClick()
        await { shadowOf(settings).peekNextStartedActivity() != null }
        // Consumes the activity started by the tap, so the next peek sees only what the token
        // leads to.
        shadowOf(settings).nextStartedActivity

        AuthCallbackListener(settings).onTokenSuccess(TokenRet("600000", "ok", "carrier-token").toJson())
        await { shadowOf(settings).peekNextStartedActivity() != null }
        // The token is stored as the session id even though the login then falls back to the SMS
        // page.
        assertEquals("carrier-token", PreLoginState.sessionId)
        assertEquals(PlNoteLoginActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }
}
