/*
 * Holds one album's name, photo count, page number and creation time; only the name and page
 * number can change.
 */
package app.team.ui

class AlbumItem(
    var name: String,
    val photoCount: Int,
    var pageNum: Int,
    val createdTime: Long
)
