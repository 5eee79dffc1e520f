package com.mivozo.camera.network.entity

/** A team's invite: the code to join with and the link to share. */
data class ShareInfo(val code: String? = null, val link: String? = null)
