package app.team.pay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.entry.TeamComponent
import app.inject.ComponentAccessor
import app.network.CoroutineFlows
import app.network.Resource
import app.network.api.TeamApi
import app.team.TeamUtils
import com.mivozo.camera.App
import com.mivozo.camera.network.entity.TeamUserInfo
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch
import pay.PayHelper
import pay.querySkusByChannel

class TeamViewModel : ViewModel() {
    val repository: TeamApi by lazy(RepositoryProvider)
    val loginState = CoroutineFlows.initialStateFlow<Any>()
    val userState = CoroutineFlows.initialStateFlow<Any>()
    val teamState = CoroutineFlows.initialStateFlow<Any>()

    /**
     * Resolves the team API from the application's component; the lazy delegate calls this once,
     * on first use of repository.
     */
    private object RepositoryProvider : () -> TeamApi {
        override fun invoke(): TeamApi {
            val app = App.application
            return ComponentAccessor.get(app, TeamComponent::class.java).teamApi()
        }
    }

    fun refreshTeam() {
        CoroutineFlows.launchWithErrorCallback(
            viewModelScope,
            { repository.getUserInfo() },
            {
                if (it is Resource.SuccessResource<TeamUserInfo>) {
                    TeamUtils.saveTeamInfo(it.data)
                }
                // loginState receives every result, error or success, after team info is saved on
                // success.
                loginState.value = it
            }
        )
    }

    /** The team SKUs of a pay channel (0, 1, or -1 for both), into userState. */
    fun getPayType(channel: Int) {
        viewModelScope.launch { userState.value = CoroutineFlows.resultOf { PayHelper.querySkusByChannel(channel) } }
    }

    /** The package config (whether the server ticks the auto-renewal box), into teamState. */
    fun getTeamConfig() {
        viewModelScope.launch { teamState.value = CoroutineFlows.resultOf { PaySdk.queryPkgConfig() } }
    }

    /** Logs out of the team server; the team is cleared when that succeeds. */
    fun logout() {
        CoroutineFlows.launchWithErrorCallback(viewModelScope, { logoutCoroutine(this) }, LogoutHandler(this))
    }
}
