package app.team.ui

import com.mivozo.camera.team.mine.TeamManagerViewModel

suspend fun UpdateNicknameSuspend(viewModel: TeamManagerViewModel, nickname: String):
    Any? {
  val params = LinkedHashMap<String, String>()
  params["teamNickname"] = nickname
  // The key is "teamNickname", not "nickname", for the updateUser request.
  return viewModel.repository.updateUser(params)
}
