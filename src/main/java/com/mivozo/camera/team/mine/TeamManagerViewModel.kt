package com.mivozo.camera.team.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.TeamServiceFactory
import com.mivozo.camera.App
import com.mivozo.camera.ViewModelStoreHolder
import com.mivozo.camera.network.entity.TeamUserInfo
import app.inject.ComponentAccessor
import app.network.Resource
import app.network.CoroutineFlows.initialStateFlow
import app.network.CoroutineFlows.launchWithErrorCallback
import app.team.TeamUtils
import app.team.ui.LoadTeamMembersSuspend
import app.team.ui.SetNameLiveDataLambda
import app.team.ui.SetTeamLiveDataLambda
import app.team.ui.SetUserIdLiveDataLambda
import app.team.ui.TeamStateObserver
import app.team.ui.UpdateNicknameSuspend
import app.team.ui.UpdateTeamNameSuspend
import app.team.ui.loadTeamUserInfo

/**
 * Loads the current team user and stores it through TeamUtils.
 */
class TeamManagerViewModel : ViewModel() {
    val repository by lazy {
        ComponentAccessor.get(
            App.application,
            TeamServiceFactory::class.java
        ).build()
    }

    val teamState = initialStateFlow<Resource<*>>()

    val teamInfoFlow = initialStateFlow<Resource<*>>()

    val messageFlow = initialStateFlow<Resource<*>>()

    val commandFlow = initialStateFlow<Resource<*>>()

    /**
     * The result is saved before it is published to teamState, so collectors that read TeamUtils
     * see the new data. A null success is also passed on to saveTeamInfo.
     */
    fun refreshTeam() {
        launchWithErrorCallback(viewModelScope, {
            repository.getUserInfo()
        }, {
            when (it) {
                is Resource.SuccessResource -> {
                    TeamUtils.saveTeamInfo(it.data as TeamUserInfo?)
                }
                else -> Unit
            }
            teamState.value = it
        })
    }

    /** Renames the team; messageFlow gets the new name or the error. */
    fun setName(teamName: String) {
        launchWithErrorCallback(viewModelScope, { UpdateTeamNameSuspend(this, teamName) }, SetNameLiveDataLambda(this, teamName))
    }

    /** Changes the user's nickname in the team; teamInfoFlow gets the new name or the error. */
    fun setTeam(nickname: String) {
        launchWithErrorCallback(viewModelScope, { UpdateNicknameSuspend(this, nickname) }, SetTeamLiveDataLambda(this, nickname))
    }

    /** Removes a member; commandFlow gets the member's id or the error. */
    fun setUserId(userId: Long) {
        launchWithErrorCallback(viewModelScope, { LoadTeamMembersSuspend(this, userId) }, SetUserIdLiveDataLambda(this, userId))
    }

    /** Logs out of the team server; on success the team is cleared. */
    fun fetchTeamInfo() {
        launchWithErrorCallback(viewModelScope, { app.team.ui.fetchTeamInfo(this) }, TeamStateObserver(this))
    }

    /** Quits the team and reloads the user; [callback] gets the quit result. */
    fun quitTeam(callback: (Resource<Unit>) -> Unit) {
        launchWithErrorCallback(viewModelScope, { loadTeamUserInfo(this) }, callback)
    }

    /**
     * One instance is shared through ViewModelStoreHolder, so every screen using it sees the same
     * state flows.
     */
    companion object Factory {
        val instance: TeamManagerViewModel by lazy {
            ViewModelStoreHolder.viewModelProvider.get(TeamManagerViewModel::class.java)
        }
    }
}
