/*
 * One ExtraCallback, created when this object is first used and shared by all callers.
 */
package provider

import app.report.packet.ExtraCallback

/** The app's one crash-report hook. */
object ExtraCallbackProvider {
    val callback = ExtraCallback()
}
