/*
 * Mutable upload body: a Base64 image, its filename, creation time and location text.
 */
package com.mivozo.camera.network.request

import androidx.annotation.Keep

@Keep
data class UploadRequest(
    var imageBase64: String,
    var filename: String,
    var createTime: Long,
    var location: String
)
