package com.mivozo.camera.network.entity

/** The signed-in team user: the team and the user's own account in it. */
data class TeamUserInfo(
    val teamInfo: TeamInfo? = null,
    val userInfo: UserInfo? = null,
    val loginToken: String? = null
)
