package app.media.model

import android.net.Uri

/** One picture of the gallery and the folder (bucket) it lies in. */
data class MediaItem(
    val uri: Uri,
    val bucketId: String,
    val bucketName: String
)
