/*
 * Callbacks raised by the team list for delete, rename, cancel, team selection, refresh and
 * logout.
 */
package app.team.ui

interface OptionListener {

    fun onDelete(teamId: String)

    /** 重命名团队 */
    fun onRename(newName: String)

    fun onCancel()

    fun onTeamSelected(team: TeamInfo2)

    fun onRefresh()

    fun logout()

}
