/*
 * Does nothing when PreLoginState has no auth helper yet; each call starts a new pre-fetch with a
 * new listener.
 */
package app.phonelogin.ui

import app.login.auth.PreLoginState
import app.login.prefetch.PhoneNumberPrefetchListener

/** Pre-fetches the number so that the auth page opens faster; the listener records the result. */
class PreGetNumberJob {
    operator fun invoke() {
        PreLoginState.authHelper?.accelerateLoginPage(5000, PhoneNumberPrefetchListener())
    }
}
