/*
 * Sends the nickname as the only "teamNickname" parameter to the repository's updateUser request
 * and returns the server's response unchanged.
 */
package app.team.ui

import com.mivozo.camera.team.mine.TeamManagerViewModel
import com.product.base.network.BaseResponse

suspend fun UpdateNicknameSuspend(viewModel: TeamManagerViewModel, nickname: String):
    BaseResponse<Any> {
  val params = LinkedHashMap<String, String>()
  params["teamNickname"] = nickname
  return viewModel.repository.updateUser(params)
}
