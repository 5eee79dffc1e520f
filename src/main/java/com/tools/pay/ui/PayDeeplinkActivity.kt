/*
 * Logs the incoming intent's data URI under the PaySdk tag, then finishes at once without showing
 * any UI.
 */
package com.tools.pay.ui

import android.app.Activity
import android.os.Bundle
import android.util.Log

internal class PayDeeplinkActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("PaySdk", "PayDeeplinkActivity onCreate ${intent.data}")
        finish()
    }
}
