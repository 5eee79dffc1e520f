package com.mivozo.camera.network.entity

/** A team: its name, owner and members; isOwner is 1 when the signed-in user owns it. */
data class TeamInfo(
    val id: Long? = null,
    var name: String? = null,
    val maxMembers: Int? = null,
    val owner: UserInfo? = null,
    var members: List<UserInfo?>? = null,
    val isOwner: Int = 0
)
