/*
 * Each instance logs under the tag it was built with. DEBUG_LOG is a build constant, so nothing at
 * runtime turns logging on or off.
 */
package base

import android.util.Log
import com.mivozo.camera.BuildConfig

/** Debug log under one tag; a message is built only when the build logs. */
class Logger(private val tag: String) {
    fun d(message: () -> String) {
        if (BuildConfig.DEBUG_LOG) Log.d(tag, message())
    }
}
