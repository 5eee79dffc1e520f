package com.mivozo.camera.team.invite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.api.TeamApi
import com.mivozo.camera.network.entity.ShareInfo
import app.network.CoroutineFlows
import app.team.invite.SetStateCallback
import app.team.invite.loadShareInfo
import network.NetworkService

/** The team's invite (code and link) and the result of renaming the team from the invite dialog. */
class InviteViewModel(val api: TeamApi = NetworkService.create(TeamApi::class.java)) : ViewModel() {
    /**
     * Carries the invite code and link the activity renders.
     */
    val shareInfoFlow = CoroutineFlows.newFlow<ShareInfo>()
    val stateFlow = CoroutineFlows.newFlow<Boolean>()

    /** Loads the invite code and link into shareInfoFlow. */
    fun loadInviteInfo() {
        CoroutineFlows.launchRequest(viewModelScope, { loadShareInfo() }, SetStateCallback(this))
    }
}
