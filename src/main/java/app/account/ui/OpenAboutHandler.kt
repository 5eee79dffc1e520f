/*
 * Starts AboutActivity on a text item click, ignoring position and item, and does nothing if the
 * fragment has no activity.
 */
package app.account.ui

import android.content.Intent
import app.settings.TextItem
import com.mivozo.camera.AboutActivity

internal class OpenAboutHandler(
    private val fragment: SettingFragment,
) : (Int, TextItem) -> Unit {
    override fun invoke(position: Int, item: TextItem) {
        fragment.activity?.let { activity ->
            activity.startActivity(Intent(activity, AboutActivity::class.java))
        }
    }
}
