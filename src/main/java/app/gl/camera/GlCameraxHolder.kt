/*
 * A process-wide holder: init must run before instance is used, and each call replaces the stored
 * holder. Only the application context is kept, so a passed-in activity is not retained.
 */
package app.gl.camera

import android.content.Context

/** The GL camera code's application context and the hook it reports its failures to, set once at start. */
class GlCameraxHolder private constructor(val context: Context, val errorHandler: (Throwable) -> Unit) {
    companion object {
        var instance: GlCameraxHolder? = null

        fun init(context: Context, errorHandler: (Throwable) -> Unit) {
            instance = GlCameraxHolder(context.applicationContext, errorHandler)
        }
    }
}
