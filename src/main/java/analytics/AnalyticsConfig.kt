/*
 * Settings handed to Analytics.init; debug simply mirrors upload, so turning upload on also turns
 * on debug logging.
 */
package analytics

/** Settings of the analytics facade: the device token, whether events are logged, and a hook for when they carry the user. */
class AnalyticsConfig(
    val token: String? = null,
    val upload: Boolean = false,
    val onUserInfoReady: (() -> Unit)? = null
) {
    val debug: Boolean get() = upload
}
