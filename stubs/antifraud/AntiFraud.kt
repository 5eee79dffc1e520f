/*
 * init overwrites both values on each call.
 */
package antifraud

import android.content.Context

/**
 * Stand-in for the anti-fraud SDK (device risk checks run against its vendor's service, which can't be had here).
 * Init only keeps what the app hands over; no risk data is collected or sent.
 */
object AntiFraud {
    var deviceId: String? = null
        private set
    var token: String? = null
        private set

    fun init(context: Context, deviceId: String, token: String) {
        this.deviceId = deviceId
        this.token = token
    }
}
