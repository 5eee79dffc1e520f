/*
 * Base login body pairing a type string with credentials of any shape.
 */
package com.mivozo.camera.network.request

import androidx.annotation.Keep

@Keep
open class LoginRequest constructor(
    open val type: String,
    open val credentials: Any,
)
