/*
 * Quits the team, then reloads the user info and saves that result as team info. Each failed
 * response throws an ApiException with its own code and stops the later steps. On success it
 * returns the quit response, not the user-info one.
 */
package app.team.ui

import app.network.ApiException
import app.team.TeamUtils
import com.mivozo.camera.team.mine.TeamManagerViewModel
import com.product.base.network.BaseResponse

suspend fun loadTeamUserInfo(viewModel: TeamManagerViewModel): BaseResponse<Unit> {
    val response = viewModel.repository.quitTeam()
    if (!response.isSuccess()) {
        throw ApiException("88")
    }

    // 重新加载用户信息
    val response1 = viewModel.repository.getUserInfo()
    if (!response1.isSuccess()) {
        throw ApiException("81")
    }

    val message = response1.result

    TeamUtils.saveTeamInfo(message)

    return response
}
