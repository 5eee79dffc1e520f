package app.team.pay

import com.product.base.network.BaseResponse

suspend fun logoutCoroutine(viewModel: TeamViewModel): BaseResponse<Any> {
    // Returns the raw logout response; clearing local team state happens in LogoutHandler.
    val repository = viewModel.repository
    return repository.logout()
}
