/*
 * Joins a team by code, then refetches the user info and stores it through TeamUtils, so the saved
 * team state matches the server.
 */
package app.team.pay

import app.network.ApiException
import app.team.TeamUtils
import com.mivozo.camera.network.request.JoinTeamRequest
import com.product.base.network.BaseResponse

suspend fun joinTeamCoroutine(viewModel: TeamViewModel, teamCode: String?): BaseResponse<Unit> {
    val repository = viewModel.repository
    val response = repository.joinTeam(JoinTeamRequest(teamCode))
    // A failed join stops before the user-info fetch and carries the response code as the message.
    if (!response.isSuccess()) {
        throw ApiException(response.code.toString())
    }
    val userInfoResponse = repository.getUserInfo()
    if (!userInfoResponse.isSuccess()) {
        throw ApiException("81")
    }
    TeamUtils.saveTeamInfo(userInfoResponse.result)
    return response
}
