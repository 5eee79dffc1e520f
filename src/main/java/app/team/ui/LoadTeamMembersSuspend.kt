/*
 * Sends the user id as the only "userId" parameter to the repository's removeMember request and
 * returns its response.
 */
package app.team.ui

import com.mivozo.camera.team.mine.TeamManagerViewModel
import com.product.base.network.BaseResponse

suspend fun LoadTeamMembersSuspend(viewModel: TeamManagerViewModel, userId: Long): BaseResponse<Any> {
  val params = LinkedHashMap<String, Long>()
  params["userId"] = userId
  return viewModel.repository.removeMember(params)
}
