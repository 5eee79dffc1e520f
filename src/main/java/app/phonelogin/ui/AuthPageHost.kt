/*
 * Holds one login run's activity, number-auth helper, type and login-entry switches as plain Java
 * fields; every switch is false unless given.
 */
package app.phonelogin.ui

import android.app.Activity
import android.os.Bundle
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import subscribe.ui.AppUtils

/**
 * One one-key login run: the activity it started from, the number-auth helper, the login type handed on to the SMS
 * page, and which other login entries the auth page shows.
 */
class AuthPageHost(
    @JvmField val activity: Activity,
    @JvmField val authHelper: PhoneNumberAuthHelper,
    @JvmField val type: Int,
    @JvmField val privacyRequired: Boolean = false,
    @JvmField val huaweiEnabled: Boolean = false,
    @JvmField val honorEnabled: Boolean = false,
    @JvmField val aliPayEnabled: Boolean = false,
    @JvmField val wxEnabled: Boolean = false,
) {
    /** Opens an agreement page. */
    fun openProtocol(url: String, title: String) {
        // Passes url and title under the keys "url" and "title" to AppUtils.startPhoneLoginWeb,
        // started from the run's activity.
        AppUtils.startPhoneLoginWeb(activity, Bundle().apply {
            putString("url", url)
            putString("title", title)
        })
    }
}
