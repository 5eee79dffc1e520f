package com.mivozo.camera.team.invite

import androidx.lifecycle.ViewModel
import app.network.api.TeamApi
import com.mivozo.camera.network.entity.ShareInfo
import app.network.CoroutineFlows

class InviteViewModel(val api: TeamApi) : ViewModel() {
    /**
     * Carries the invite code and link the activity renders.
     */
    val shareInfoFlow = CoroutineFlows.newFlow<ShareInfo>()
    val stateFlow = CoroutineFlows.newFlow<Boolean>()
}
