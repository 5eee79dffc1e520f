/*
 * Forwards every result, success or failure, unchanged into the view model's teamState.
 */
package app.team.pay

import app.network.Resource

class TeamStateHandler(viewModel: TeamViewModel) : (Resource<*>) -> Unit {
    private val viewModel: TeamViewModel = viewModel
    override fun invoke(result: Resource<*>) {
        viewModel.teamState.value = result
    }
}
