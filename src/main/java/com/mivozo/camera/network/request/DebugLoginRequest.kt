/*
 * Login request of type "TEST" whose credentials default to a DebugCredentials instance.
 */
package com.mivozo.camera.network.request

import androidx.annotation.Keep

@Keep
data class DebugLoginRequest(
    override val credentials: DebugCredentials = DebugCredentials(),
) : LoginRequest("TEST", credentials)
