/*
 * A team entry with its id, an editable name, a header image url, and admin and owner flags.
 */
package app.team.ui

class TeamInfo2(
    val teamId: Long,
    var teamName: String,
    val isAdmin: Boolean,
    val headerUrl: String,
    val isOwner: Boolean
)
