/*
 * Plain values the login module reads. Only tk and phoneChannel vary; the rest are fixed.
 */
package login

import android.os.Build
import java.util.Locale

/** What the phone-login module is told of the app: package, version, handset channel, token, key and legal pages. */
class LoginConfig(token: String) {
    val pkg = "com.mivozo.camera"
    val versionCode = 100070
    val versionName = "1.0"
    /**
     * Locale.ROOT keeps the lowercasing the same in every device language.
     */
    val phoneChannel: String = Build.MANUFACTURER.lowercase(Locale.ROOT)
    val tk = token
    /** The login server's signing key is not in the tree. */
    val key = ""
    val userProtocolUrl = "https://static.example/docs/user_agreement.html"
    val privacyProtocolUrl = "https://static.example/docs/privacy_policy.html"
}
