/*
 * Opens an InviteDialog for the current team user when a share-info request succeeds. If the data,
 * code, link, current team user or nickname is missing, nothing is shown, and an error result is
 * ignored. The dialog's callback launches submitName with the entered team name and routes the
 * outcome to SubmitNameCallback.
 */
package app.team.ui

import androidx.lifecycle.viewModelScope
import app.network.CoroutineFlows
import app.network.Resource
import app.team.TeamUtils
import app.team.invite.InviteDialog
import app.team.invite.SubmitNameCallback
import app.team.invite.submitName
import com.mivozo.camera.R
import com.mivozo.camera.network.entity.ShareInfo
import com.mivozo.camera.team.mine.MyTeamActivity

fun MyTeamActivity.showShareDialog(result: Resource<*>) {
        when (result) {
            is Resource.SuccessResource<*> -> {
                // The data must be a ShareInfo or null, because any other type throws
                // ClassCastException here.
                val shareInfo = result.data as ShareInfo?
                if (shareInfo != null) {
                    val code = shareInfo.code
                    if (code != null) {
                        val link = shareInfo.link
                        if (link != null) {
                            val currentTeamUser = TeamUtils.currentTeamUser()
                            if (currentTeamUser != null) {
                                val nickname = currentTeamUser.userInfo?.nickname
                                if (nickname != null) {
                                    // An unnamed team falls back to team_invite_default formatted
                                    // with the invite code, so code 1234 fills that string's
                                    // placeholder with 1234.
                                    val myName = currentTeamUser.teamInfo?.name ?:
                                        this.getString(R.string.team_invite_default, code)
                                    // The request runs in inviteViewModel's viewModelScope, so
                                    // clearing that view model cancels it.
                                    InviteDialog(this, myName, code, nickname, link) { teamName: String ->
                                        CoroutineFlows.launchRequest(inviteViewModel.viewModelScope, { inviteViewModel.submitName(teamName) }, SubmitNameCallback(inviteViewModel, teamName))
                                    }.show()
                                }
                            }
                        }
                    }
                }
            }
            is Resource.ErrorResource<*> -> {}
        }
    }
