/*
 * Login request of type "WECHAT" that carries its credentials as a plain string.
 */
package com.mivozo.camera.network.request

import androidx.annotation.Keep

@Keep
data class ReleaseLoginRequest(
    override val credentials: String,
) : LoginRequest("WECHAT", credentials)
