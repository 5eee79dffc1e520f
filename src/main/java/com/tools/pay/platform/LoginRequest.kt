/*
 * Holds the optional activity and arbitrary payload for a login request.
 */
package com.tools.pay.platform

import android.app.Activity

data class LoginRequest(
    val activity: Activity? = null,
    val data: Any? = null
)
