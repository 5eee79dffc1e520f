/*
 * Sends the new name as the only "name" parameter to the repository's updateTeam request and
 * returns its response.
 */
package app.team.ui

import com.mivozo.camera.team.mine.TeamManagerViewModel
import com.product.base.network.BaseResponse

suspend fun UpdateTeamNameSuspend(viewModel: TeamManagerViewModel, name: String):
    BaseResponse<Any> {
  val params = LinkedHashMap<String, String>()
  params["name"] = name
  return viewModel.repository.updateTeam(params)
}
