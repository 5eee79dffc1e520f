/*
 * Process-wide holder for the application, its parameters and a delegate, filled in by init. Loads
 * the native library okhelper the first time the object is accessed. Reading application or params
 * before init throws.
 */
package app.core2

import android.app.Application
import app.config.AppParams
import app.core2.HeaderProvider as AppDelegate

object AppGlobals {

    init {
        System.loadLibrary("okhelper")
    }

    var delegate: AppDelegate? = null
    var initialized = false

    lateinit var application: android.app.Application
    lateinit var params: AppParams

    fun init(application: Application, params: AppParams, delegate: AppDelegate, debug: Boolean) {
        this.application = application
        this.params = params
        this.delegate = delegate
        initialized = true
    }
}
