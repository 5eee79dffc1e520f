/*
 * A no-argument callback object that starts the home screen.
 */
package actions

import android.content.Intent
import com.mivozo.camera.App
import com.mivozo.camera.home.MainActivity

/** PayHelper's open-main callback (onVipSuccess): a user who has just become VIP goes on to the home screen. */
object OpenMainAction : () -> Unit {
    override fun invoke() {
        // The application context is not an activity, so Android refuses to start an activity from
        // it without FLAG_ACTIVITY_NEW_TASK.
        App.application.startActivity(Intent(App.application, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
