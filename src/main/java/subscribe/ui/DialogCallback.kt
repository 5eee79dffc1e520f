/*
 * Runs a dialog button's action for its host, chosen by kind; only kind 1 does anything, opening
 * ALiLoginActivity from the host fragment.
 */
package subscribe.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import com.base.subscribe.module.login.ALiLoginActivity

/** What a dialog's button does for its host; kind 1: the host fragment opens the login page to bind the account. */
class DialogCallback(private val host: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            // A host that is not a Fragment throws here; a fragment with no context (detached)
            // starts nothing.
            val fragment = host as Fragment
            fragment.context?.let { it.startActivity(Intent(it, ALiLoginActivity::class.java)) }
        }
    }
}
