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
