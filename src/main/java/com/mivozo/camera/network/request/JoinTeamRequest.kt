/*
 * Request body carrying a team code to join, which may be null.
 */
package com.mivozo.camera.network.request

import androidx.annotation.Keep

@Keep
data class JoinTeamRequest(
    val code: String?
)
