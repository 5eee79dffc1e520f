/*
 * Clears the saved team data after a successful logout.
 */
package app.team.pay

import app.network.NetworkException
import app.network.Resource
import app.team.TeamUtils

class LogoutHandler(viewModel: TeamViewModel) : (Resource<*>) -> Unit {
    private val viewModel: TeamViewModel = viewModel
    override fun invoke(result: Resource<*>) {
        if (result is Resource.SuccessResource<*>) {
            TeamUtils.clearTeam()
        }
        // Runs whether or not logout succeeded, so loginState always ends in an error state.
        viewModel.loginState.value = Resource.ErrorResource<Any>(NetworkException(0))
    }
}
