/*
 * Keeps the Application in a static companion and initialises analytics and SDKs only in the main
 * process. The process name comes from ProcessUtils.getProcessName, with readProcessName as a
 * fallback when the first result is empty. If either call throws, the stack trace is printed and
 * the name may stay empty, so initialisation is skipped.
 */
package com.mivozo.camera

import analytics.Analytics
import analytics.AnalyticsConfig
import android.app.Application
import android.text.TextUtils
import com.tools.pay.ProcessUtils

class App : Application() {

    companion object {
        /**
         * This is assigned at the start of onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var application: Application
    }

    override fun onCreate() {
        super.onCreate()
        application = this

        val packageName = applicationContext.packageName
        val context = applicationContext
        // It starts empty, so if both lookups fail the comparison below is false and nothing is
        // initialised.
        var processName: String? = ""
        try {
            processName = ProcessUtils.getProcessName(context)
            if (TextUtils.isEmpty(processName)) {
                processName = ProcessUtils.readProcessName()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Only initialise in the main process
        if (packageName == processName?.trim()) {
            val initializer = AppInitializer.instance
            val appContext = initializer.app.applicationContext
            val debugLog: Boolean = BuildConfig.DEBUG_LOG
            val config = AnalyticsConfig(null, debugLog, null)
            // Configure analytics and initialise its plugins
            Analytics.appContext = appContext.applicationContext
            Analytics.config = config
            Analytics.debug = config.debug
            // Entries may be null; the safe call skips them.
            for (plugin in Analytics.plugins()) {
                plugin?.init(appContext.applicationContext)
            }
            // SDKs are initialised only after Analytics has its context and config.
            initializer.initSdks()
        }
    }

}
