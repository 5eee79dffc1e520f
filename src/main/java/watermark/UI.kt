/*
 * Shows a short toast from the application context, so callers need no activity.
 */
package watermark

import android.widget.Toast
import appcontext.AppContextHolder

/** Short notices of the watermark views. */
object UI {
    fun errorToast(text: String) {
        Toast.makeText(AppContextHolder.appContext, text, Toast.LENGTH_SHORT).show()
    }
}
