package com.mivozo.camera.team

import com.mivozo.camera.network.entity.UserInfo

/** One page of the team's photo records. */
data class PhotosInfo(val data: List<Photos> = emptyList(), val curPage: Int = 1)

/** The photos a member took at one place and time; formattedDate is "yyyy/MM/dd". */
data class Photos(
    val memberInfo: UserInfo? = null,
    val location: String = "",
    val formattedDate: String = "",
    val time: String = "",
    val photoList: List<PhotoList> = emptyList()
)

/** One photo of a record. */
data class PhotoList(val url: String = "")
