package app.team.ui

import com.mivozo.camera.team.mine.TeamManagerViewModel

suspend fun UpdateTeamNameSuspend(viewModel: TeamManagerViewModel, name: String):
    Any? {
  val params = LinkedHashMap<String, String>()
  params["name"] = name
  // The new team name is sent under the "name" key.
  return viewModel.repository.updateTeam(params)
}
