/*
 * Reports whether the given context runs in the app's main process, as judged by ProcessUtils.
 */
package com.tools.pay

import android.content.Context

/** The SDK registers and queries the user only from the app's main process. */
internal object SdkChecker {
    fun isAvailable(context: Context): Boolean = ProcessUtils.isMainProcess(context)
}
