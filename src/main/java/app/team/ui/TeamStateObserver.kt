/*
 * On a success result it clears stored team data. Whatever the result, it then sets teamState to
 * an error resource built from NetworkException(0).
 */
package app.team.ui

import app.network.NetworkException
import app.network.Resource
import app.team.TeamUtils
import com.mivozo.camera.team.mine.TeamManagerViewModel

class TeamStateObserver(private val viewModel: TeamManagerViewModel) : Function1<Resource<Unit>, Unit> {
    override fun invoke(state: Resource<Unit>) {
        if (state is Resource.SuccessResource) {
            TeamUtils.clearTeam()
        }

        viewModel.teamState.value = Resource.ErrorResource<Any>(NetworkException(0))
    }
}
