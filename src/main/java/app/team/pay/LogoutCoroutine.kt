/*
 * Calls the repository's logout and returns its raw response unchanged.
 */
package app.team.pay

import com.product.base.network.BaseResponse

suspend fun logoutCoroutine(viewModel: TeamViewModel): BaseResponse<Unit> {
    val repository = viewModel.repository
    return repository.logout()
}
