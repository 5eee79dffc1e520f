package app.media.model

import android.net.Uri

/**
 * A gallery folder: its bucket id ("all" for every picture), the first picture, its name and how
 * many pictures it holds; type is 0 for "all" and 1 for a folder. Equality is identity, because
 * count changes while it is a map key.
 */
class FolderInfo(
    val id: String,
    val uri: Uri?,
    val name: String,
    var count: Int,
    val type: Int
)
