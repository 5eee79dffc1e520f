/*
 * Forwards every result, success or failure, unchanged into the view model's userState.
 */
package app.team.pay

import app.network.Resource

class UserStateHandler(viewModel: TeamViewModel) : (Resource<*>) -> Unit {
    private val viewModel: TeamViewModel = viewModel
    override fun invoke(result: Resource<*>) {
        viewModel.userState.value = result
    }
}
