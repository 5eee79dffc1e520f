package com.mivozo.camera.network.entity

/** A team server account. */
data class UserInfo(
    val id: Long = 0,
    val nickname: String? = null,
    val teamNickname: String? = null,
    val avatar: String? = null,
    val teamVipExpireTime: Long = 0
)
