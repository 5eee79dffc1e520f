package app.team.pay

import com.mivozo.camera.network.request.JoinTeamRequest
import com.product.base.network.BaseResponse

/** Joins the team the invite code names (team/member/join). */
suspend fun joinTeamCoroutine(viewModel: TeamViewModel, code: String): BaseResponse<Unit> =
    viewModel.repository.joinTeam(JoinTeamRequest(code))
