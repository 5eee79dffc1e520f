/*
 * Holds debug login identity fields, each defaulting to the same placeholder.
 */
package com.mivozo.camera.network.request

import androidx.annotation.Keep

@Keep
data class DebugCredentials(
    val openId: String = "member3",
    val nickname: String = "member3",
)
